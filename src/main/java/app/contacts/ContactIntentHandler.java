/*
 * Handles a method call in one of three modes fixed at construction. Mode 0 turns a "contact" map
 * into ContactData and builds one ContentValues row per name, phone, email, address, organization,
 * website, IM handle, event, relation and note, attaching the rows as the "data" extra of an
 * insert intent. Mode 1 turns a numeric contactId into a contact content URI, and any other mode
 * reads a "type" argument. Each branch that finds an activity stores the callback in a field and
 * posts a runnable to the handler, so every such call overwrites the field. Without an activity
 * the callback fails at once.
 */
package app.contacts;

import base.BaseHandler;

import invocation.MethodCall;

import reply.ResultCallback;

import types.AddressTypes;
import types.EmailTypes;
import types.EventTypes;
import types.ImTypes;
import types.PhoneTypes;
import types.RelationTypes;
import types.WebsiteTypes;

import launchers.LaunchRunnable;

import model.AddressRecord;
import model.EmailRecord;
import model.EventRecord;
import model.NameRecord;
import model.NoteRecord;
import model.OrganizationRecord;
import model.PhoneRecord;
import model.RelationRecord;
import model.SocialMediaRecord;
import model.WebsiteRecord;

import lifecycle.ActivityHolder;

import runnables.ActivityRunnable;

import model.ContactData;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import strings.LongParser;

public final class ContactIntentHandler extends BaseHandler {
    /**
     * Selects the branch in handle: 0 builds an insert intent, 1 builds a contact URI, and any
     * other value takes the default branch.
     */
    public final int mode;
    /**
     * Supplies the current activity. When the holder or its activity is null, each branch fails
     * the callback with "No activity available", unless mode 1 has already failed on the
     * contactId.
     */
    public ActivityHolder activityHolder;
    /**
     * Holds the callback of the most recent call that got as far as posting a runnable. It is
     * written just before each post and never cleared here.
     */
    public ResultCallback callback;
    public int requestCode;

    public ContactIntentHandler(Context context, ExecutorService executor, int mode) {
        super(context, executor);
        this.mode = mode;
    }

    /**
     * Every path through the switch either posts a runnable or fails the callback and then
     * returns. The only exceptions come from missing or wrongly typed arguments.
     */
    @Override
    public final void handle(MethodCall call, ResultCallback callback) {
        switch (this.mode) {
            case 0:
                // A null "contact" leaves contact null, so the insert intent carries only its
                // action and type. A value that is not a Map throws ClassCastException at this
                // cast.
                Map map = (Map) call.argument("contact");
                ContactData contact;
                if (map != null) {
                    // only entries with string keys are passed on
                    LinkedHashMap entries = new LinkedHashMap();
                    for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                        Object key = entry.getKey();
                        if (key instanceof String) {
                            entries.put((String) key, entry.getValue());
                        }
                    }
                    // The filtered copy keeps the caller's key order because LinkedHashMap keeps
                    // insertion order.
                    contact = ContactRows.toContactData(entries);
                } else {
                    contact = null;
                }
                // The INSERT action with the contacts directory type asks a contacts app to create
                // a new contact. The provider's insert intent reads the "data" extra as a list of
                // data rows.
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.setType("vnd.android.cursor.dir/contact");
                if (contact != null) {
                    Integer customType = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM;
                    // Rows are appended in a fixed order: name, phones, emails, addresses,
                    // organizations, websites, IM handles, events, relations, then notes.
                    ArrayList<ContentValues> rows = new ArrayList<>();
                    NameRecord name = contact.name;
                    if (name != null) {
                        ContentValues nameValues = new ContentValues();
                        nameValues.put("mimetype", "vnd.android.cursor.item/name");
                        // The columns follow the structured-name layout, and data1, the
                        // display-name column, is never set here.
                        ContactRows.putIfPresent(nameValues, "data4", name.prefix);
                        ContactRows.putIfPresent(nameValues, "data2", name.givenName);
                        ContactRows.putIfPresent(nameValues, "data5", name.middleName);
                        ContactRows.putIfPresent(nameValues, "data3", name.familyName);
                        ContactRows.putIfPresent(nameValues, "data6", name.suffix);
                        ContactRows.putIfPresent(nameValues, "data7", name.phoneticGivenName);
                        ContactRows.putIfPresent(nameValues, "data8", name.phoneticMiddleName);
                        ContactRows.putIfPresent(nameValues, "data9", name.phoneticFamilyName);
                        // The mimetype entry always counts as one, so size() > 1 means
                        // putIfPresent stored at least one name field. A name with nothing stored
                        // adds no row.
                        if (nameValues.size() > 1) {
                            rows.add(nameValues);
                        }
                    }
                    for (PhoneRecord phoneRecord : contact.phones) {
                        Pair<Integer, String> phoneType = PhoneTypes.INSTANCE.resolve(phoneRecord.typeAndLabel.type, phoneRecord.typeAndLabel.label);
                        int phoneTypeCode = phoneType.first;
                        String phoneLabel = phoneType.second;
                        ContentValues phoneValues = new ContentValues();
                        phoneValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
                        // The number is written as given, with no emptiness check. Emails,
                        // relations and events behave the same way, while websites, IM handles and
                        // notes drop empty strings.
                        phoneValues.put("data1", phoneRecord.number);
                        // Phones, emails and relations pass customType 0 as the last argument,
                        // while addresses and websites pass null; keep that split when adding a
                        // kind.
                        ContactRows.putTypeAndLabel(phoneValues, phoneTypeCode, phoneLabel, customType);
                        rows.add(phoneValues);
                    }
                    for (EmailRecord emailRecord : contact.emails) {
                        Pair<Integer, String> emailType = EmailTypes.INSTANCE.resolve(emailRecord.typeAndLabel.type, emailRecord.typeAndLabel.label);
                        int emailTypeCode = emailType.first;
                        String emailLabel = emailType.second;
                        ContentValues emailValues = new ContentValues();
                        emailValues.put("mimetype", "vnd.android.cursor.item/email_v2");
                        emailValues.put("data1", emailRecord.address);
                        ContactRows.putTypeAndLabel(emailValues, emailTypeCode, emailLabel, customType);
                        rows.add(emailValues);
                    }
                    for (AddressRecord addressRecord : contact.addresses) {
                        String[] parts = {addressRecord.formattedAddress, addressRecord.street, addressRecord.poBox, addressRecord.neighborhood, addressRecord.city, addressRecord.region, addressRecord.postcode, addressRecord.country};
                        // the address is added once, and only if one of its parts is not blank
                        for (String part : parts) {
                            // Parts that are only whitespace count as empty, so an address made
                            // only of spaces adds no row.
                            if (part == null || part.trim().isEmpty()) {
                                continue;
                            }
                            Pair<Integer, String> addressType = AddressTypes.INSTANCE.resolve(addressRecord.typeAndLabel.type, addressRecord.typeAndLabel.label);
                            int addressTypeCode = addressType.first;
                            String addressLabel = addressType.second;
                            ContentValues addressValues = new ContentValues();
                            addressValues.put("mimetype", "vnd.android.cursor.item/postal-address_v2");
                            ContactRows.putIfPresent(addressValues, "data1", addressRecord.formattedAddress);
                            ContactRows.putIfPresent(addressValues, "data4", addressRecord.street);
                            ContactRows.putIfPresent(addressValues, "data5", addressRecord.poBox);
                            ContactRows.putIfPresent(addressValues, "data6", addressRecord.neighborhood);
                            ContactRows.putIfPresent(addressValues, "data7", addressRecord.city);
                            ContactRows.putIfPresent(addressValues, "data8", addressRecord.region);
                            ContactRows.putIfPresent(addressValues, "data9", addressRecord.postcode);
                            ContactRows.putIfPresent(addressValues, "data10", addressRecord.country);
                            ContactRows.putTypeAndLabel(addressValues, addressTypeCode, addressLabel, null);
                            rows.add(addressValues);
                            // Leaving the loop here keeps a record with several filled parts from
                            // producing several identical rows.
                            break;
                        }
                    }
                    for (OrganizationRecord organizationRecord : contact.organizations) {
                        // Organizations get no type or label columns, only the text fields below.
                        ContentValues organizationValues = new ContentValues();
                        organizationValues.put("mimetype", "vnd.android.cursor.item/organization");
                        ContactRows.putIfPresent(organizationValues, "data1", organizationRecord.company);
                        ContactRows.putIfPresent(organizationValues, "data4", organizationRecord.title);
                        ContactRows.putIfPresent(organizationValues, "data5", organizationRecord.department);
                        ContactRows.putIfPresent(organizationValues, "data8", organizationRecord.phoneticName);
                        ContactRows.putIfPresent(organizationValues, "data6", organizationRecord.jobDescription);
                        ContactRows.putIfPresent(organizationValues, "data7", organizationRecord.symbol);
                        ContactRows.putIfPresent(organizationValues, "data9", organizationRecord.officeLocation);
                        // As with the name, size() > 1 means at least one organization field was
                        // stored besides the mimetype. An organization with nothing stored adds no
                        // row.
                        if (organizationValues.size() > 1) {
                            rows.add(organizationValues);
                        }
                    }
                    for (WebsiteRecord websiteRecord : contact.websites) {
                        // An empty url is skipped. url must be non-null here because length() is
                        // called on it.
                        if (websiteRecord.url.length() > 0) {
                            Pair<Integer, String> websiteType = WebsiteTypes.INSTANCE.resolve(websiteRecord.typeAndLabel.type, websiteRecord.typeAndLabel.label);
                            int websiteTypeCode = websiteType.first;
                            String websiteLabel = websiteType.second;
                            ContentValues websiteValues = new ContentValues();
                            websiteValues.put("mimetype", "vnd.android.cursor.item/website");
                            websiteValues.put("data1", websiteRecord.url);
                            ContactRows.putTypeAndLabel(websiteValues, websiteTypeCode, websiteLabel, null);
                            rows.add(websiteValues);
                        }
                    }
                    for (SocialMediaRecord socialMediaRecord : contact.socialMedia) {
                        if (socialMediaRecord.handle.length() > 0) {
                            Pair<Integer, String> imType = ImTypes.INSTANCE.resolve(socialMediaRecord.typeAndLabel.type, socialMediaRecord.typeAndLabel.label);
                            int imProtocol = imType.first;
                            String imCustomProtocol = imType.second;
                            ContentValues imValues = new ContentValues();
                            imValues.put("mimetype", "vnd.android.cursor.item/im");
                            imValues.put("data1", socialMediaRecord.handle);
                            // For IM rows the resolved pair is written directly, not through
                            // putTypeAndLabel: the protocol goes to data5 and the custom protocol
                            // name to data6. data6 is written whatever the protocol is.
                            imValues.put("data5", imProtocol);
                            imValues.put("data6", imCustomProtocol);
                            rows.add(imValues);
                        }
                    }
                    for (EventRecord eventRecord : contact.events) {
                        String date = eventRecord.dateString();
                        Pair<Integer, String> eventType = EventTypes.INSTANCE.resolve(eventRecord.typeAndLabel.type, eventRecord.typeAndLabel.label);
                        int eventTypeCode = eventType.first;
                        String eventLabel = eventType.second;
                        ContentValues eventValues = new ContentValues();
                        eventValues.put("mimetype", "vnd.android.cursor.item/contact_event");
                        eventValues.put("data1", date);
                        eventValues.put("data2", eventTypeCode);
                        // The label is kept only for a custom type with text. For example, a
                        // resolved pair (0, "Graduation") writes data2 = 0 and data3 =
                        // "Graduation", while (3, "x") writes only data2 = 3.
                        if (eventTypeCode == ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && eventLabel.length() > 0) {
                            eventValues.put("data3", eventLabel);
                        }
                        rows.add(eventValues);
                    }
                    for (RelationRecord relationRecord : contact.relations) {
                        Pair<Integer, String> relationType = RelationTypes.INSTANCE.resolve(relationRecord.typeAndLabel.type, relationRecord.typeAndLabel.label);
                        int relationTypeCode = relationType.first;
                        String relationLabel = relationType.second;
                        ContentValues relationValues = new ContentValues();
                        relationValues.put("mimetype", "vnd.android.cursor.item/relation");
                        relationValues.put("data1", relationRecord.name);
                        ContactRows.putTypeAndLabel(relationValues, relationTypeCode, relationLabel, customType);
                        rows.add(relationValues);
                    }
                    // Notes are filtered into a separate list first, and each surviving note then
                    // becomes one row.
                    ArrayList<NoteRecord> nonEmptyNotes = new ArrayList<>();
                    for (NoteRecord noteRecord : contact.notes) {
                        if (noteRecord.text.length() > 0) {
                            nonEmptyNotes.add(noteRecord);
                        }
                    }
                    for (NoteRecord noteRecord : nonEmptyNotes) {
                        ContentValues noteValues = new ContentValues();
                        noteValues.put("mimetype", "vnd.android.cursor.item/note");
                        noteValues.put("data1", noteRecord.text);
                        rows.add(noteValues);
                    }
                    // An empty rows list leaves the "data" extra off entirely rather than
                    // attaching an empty list.
                    if (!rows.isEmpty()) {
                        intent.putParcelableArrayListExtra("data", rows);
                    }
                }
                // The activity is looked up only after the intent is built, so a call with no
                // activity still does all the row work before it fails.
                Activity activity = activityHolder != null ? activityHolder.activity : null;
                if (activity != null) {
                    this.callback = callback;
                    // The callback is stored before posting so that it is in place before the
                    // posted runnable can run. This branch passes the intent with code 6.
                    handler.post(new ActivityRunnable(activity, intent, this, 6));
                    return;
                } else {
                    fail(callback, "No activity available");
                    return;
                }
            case 1:
                // A missing contactId throws NullPointerException, and a non-string value throws
                // ClassCastException at the cast. Text that does not parse is handled just below
                // instead.
                String contactId = (String) Objects.requireNonNull(call.argument("contactId"));
                Number contactIdNumber = LongParser.parseOrNull(contactId);
                // A number 42 gives the contacts content URI ending in "/42". When parseOrNull returns
                // null, the call fails with "Invalid contactId" before any activity is looked up.
                Uri contactUri = contactIdNumber != null ? ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdNumber.longValue()) : null;
                if (contactUri == null) {
                    fail(callback, "Invalid contactId");
                    return;
                }
                Activity activity2 = activityHolder != null ? activityHolder.activity : null;
                if (activity2 != null) {
                    this.callback = callback;
                    // This branch posts the URI with code 7, where mode 0 posts the intent with
                    // code 6.
                    handler.post(new ActivityRunnable(activity2, contactUri, this, 7));
                    return;
                } else {
                    fail(callback, "No activity available");
                    return;
                }
            default:
                Activity activity3 = activityHolder != null ? activityHolder.activity : null;
                if (activity3 != null) {
                    // The type argument is read only after an activity is found. With no activity,
                    // a missing type therefore still fails the callback rather than throwing.
                    String type = (String) Objects.requireNonNull(call.argument("type"));
                    this.callback = callback;
                    // LaunchRunnable also receives the whole call and code 6, the same number mode
                    // 0 passes to ActivityRunnable.
                    handler.post(new LaunchRunnable(activity3, this, type, call, 6));
                    return;
                }
                fail(callback, "No activity available");
                return;
        }
    }
}
