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
import android.os.Handler;
import android.util.Pair;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import strings.LongParser;

/**
 * Handles one of three contact screen requests, chosen by the mode fixed at construction. Mode 0
 * opens the insert screen prefilled from the "contact" argument. Mode 1 posts an ActivityRunnable
 * with the contact URI. Any other mode posts a LaunchRunnable with the "type" argument. Each path
 * fails the callback with "No activity available" when no activity is held.
 */
public final class ContactIntentHandler extends BaseHandler {
    public final int mode;
    public ActivityHolder activityHolder;
    public ResultCallback callback;
    public int requestCode;

    public ContactIntentHandler(Context context, ExecutorService executor, int mode) {
        super(context, executor);
        this.mode = mode;
    }

    @Override
    public final void handle(MethodCall call, ResultCallback callback) {
        int selectedMode = this.mode;
        Handler handler = this.handler;
        switch (selectedMode) {
            case 0:
                // A missing "contact" map still opens an empty insert screen; only the "data"
                // extra is left out.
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
                    contact = ContactRows.toContactData(entries);
                } else {
                    contact = null;
                }
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.setType("vnd.android.cursor.dir/contact");
                // Rows are added in a fixed order: name, phones, emails, addresses, organizations,
                // websites, IM accounts, events, relations, notes.
                if (contact != null) {
                    Integer defaultValue = 0;
                    ArrayList arrayList = new ArrayList();
                    NameRecord name = contact.name;
                    if (name != null) {
                        ContentValues contentValues = new ContentValues();
                        // Name columns follow the structured name layout: data2 given, data3
                        // family, data4 prefix, data5 middle, data6 suffix, and data7 to data9
                        // phonetic given, middle and family.
                        contentValues.put("mimetype", "vnd.android.cursor.item/name");
                        ContactRows.putIfPresent(contentValues, "data4", name.prefix);
                        ContactRows.putIfPresent(contentValues, "data2", name.givenName);
                        ContactRows.putIfPresent(contentValues, "data5", name.middleName);
                        ContactRows.putIfPresent(contentValues, "data3", name.familyName);
                        ContactRows.putIfPresent(contentValues, "data6", name.suffix);
                        ContactRows.putIfPresent(contentValues, "data7", name.phoneticGivenName);
                        ContactRows.putIfPresent(contentValues, "data8", name.phoneticMiddleName);
                        ContactRows.putIfPresent(contentValues, "data9", name.phoneticFamilyName);
                        // A size of 1 means only the mimetype is present, so a name with no fields
                        // adds no row.
                        if (contentValues.size() > 1) {
                            arrayList.add(contentValues);
                        }
                    }
                    // Phones, emails and relations are added even when the number, address or name
                    // is empty. Only websites, IM usernames and notes are checked for length.
                    for (PhoneRecord phoneRecord : contact.phones) {
                        Pair phoneType = PhoneTypes.INSTANCE.resolve(phoneRecord.typeAndLabel.type, phoneRecord.typeAndLabel.label);
                        int intValue = ((Number) phoneType.first).intValue();
                        String str = (String) phoneType.second;
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("mimetype", "vnd.android.cursor.item/phone_v2");
                        contentValues2.put("data1", phoneRecord.number);
                        // Phones, emails and relations pass defaultValue 0 as the last argument,
                        // while addresses and websites pass null; keep that split when adding a
                        // kind.
                        ContactRows.putTypeAndLabel(contentValues2, intValue, str, defaultValue);
                        arrayList.add(contentValues2);
                    }
                    for (EmailRecord emailRecord : contact.emails) {
                        Pair emailType = EmailTypes.INSTANCE.resolve(emailRecord.typeAndLabel.type, emailRecord.typeAndLabel.label);
                        int intValue2 = ((Number) emailType.first).intValue();
                        String str2 = (String) emailType.second;
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("mimetype", "vnd.android.cursor.item/email_v2");
                        contentValues3.put("data1", emailRecord.address);
                        ContactRows.putTypeAndLabel(contentValues3, intValue2, str2, defaultValue);
                        arrayList.add(contentValues3);
                    }
                    for (AddressRecord addressRecord : contact.addresses) {
                        String[] parts = {addressRecord.formattedAddress, addressRecord.street, addressRecord.poBox, addressRecord.neighborhood, addressRecord.city, addressRecord.region, addressRecord.postcode, addressRecord.country};
                        // the address is added once, and only if one of its parts is not blank
                        for (String part : parts) {
                            if (part == null || part.trim().isEmpty()) {
                                continue;
                            }
                            // The type is resolved only once a non-blank part is found, and then
                            // every part, including null ones, is handed on.
                            Pair addressType = AddressTypes.INSTANCE.resolve(addressRecord.typeAndLabel.type, addressRecord.typeAndLabel.label);
                            int intValue3 = ((Number) addressType.first).intValue();
                            String str3 = (String) addressType.second;
                            ContentValues contentValues4 = new ContentValues();
                            contentValues4.put("mimetype", "vnd.android.cursor.item/postal-address_v2");
                            ContactRows.putIfPresent(contentValues4, "data1", addressRecord.formattedAddress);
                            ContactRows.putIfPresent(contentValues4, "data4", addressRecord.street);
                            ContactRows.putIfPresent(contentValues4, "data5", addressRecord.poBox);
                            ContactRows.putIfPresent(contentValues4, "data6", addressRecord.neighborhood);
                            ContactRows.putIfPresent(contentValues4, "data7", addressRecord.city);
                            ContactRows.putIfPresent(contentValues4, "data8", addressRecord.region);
                            ContactRows.putIfPresent(contentValues4, "data9", addressRecord.postcode);
                            ContactRows.putIfPresent(contentValues4, "data10", addressRecord.country);
                            ContactRows.putTypeAndLabel(contentValues4, intValue3, str3, null);
                            arrayList.add(contentValues4);
                            break;
                        }
                    }
                    for (OrganizationRecord organizationRecord : contact.organizations) {
                        ContentValues contentValues5 = new ContentValues();
                        contentValues5.put("mimetype", "vnd.android.cursor.item/organization");
                        ContactRows.putIfPresent(contentValues5, "data1", organizationRecord.company);
                        ContactRows.putIfPresent(contentValues5, "data4", organizationRecord.title);
                        ContactRows.putIfPresent(contentValues5, "data5", organizationRecord.department);
                        ContactRows.putIfPresent(contentValues5, "data8", organizationRecord.phoneticName);
                        ContactRows.putIfPresent(contentValues5, "data6", organizationRecord.jobDescription);
                        ContactRows.putIfPresent(contentValues5, "data7", organizationRecord.symbol);
                        ContactRows.putIfPresent(contentValues5, "data9", organizationRecord.officeLocation);
                        // Same rule as for the name: an organization with no fields set adds no
                        // row.
                        if (contentValues5.size() > 1) {
                            arrayList.add(contentValues5);
                        }
                    }
                    for (WebsiteRecord websiteRecord : contact.websites) {
                        if (websiteRecord.url.length() > 0) {
                            Pair websiteType = WebsiteTypes.INSTANCE.resolve(websiteRecord.typeAndLabel.type, websiteRecord.typeAndLabel.label);
                            int intValue4 = ((Number) websiteType.first).intValue();
                            String str4 = (String) websiteType.second;
                            ContentValues contentValues6 = new ContentValues();
                            contentValues6.put("mimetype", "vnd.android.cursor.item/website");
                            contentValues6.put("data1", websiteRecord.url);
                            ContactRows.putTypeAndLabel(contentValues6, intValue4, str4, null);
                            arrayList.add(contentValues6);
                        }
                    }
                    for (SocialMediaRecord socialMediaRecord : contact.socialMedia) {
                        if (socialMediaRecord.handle.length() > 0) {
                            Pair imType = ImTypes.INSTANCE.resolve(socialMediaRecord.typeAndLabel.type, socialMediaRecord.typeAndLabel.label);
                            int intValue5 = ((Number) imType.first).intValue();
                            String str5 = (String) imType.second;
                            ContentValues contentValues7 = new ContentValues();
                            contentValues7.put("mimetype", "vnd.android.cursor.item/im");
                            contentValues7.put("data1", socialMediaRecord.handle);
                            // For IM rows the resolved value goes into data5 and data6, the
                            // protocol and custom protocol columns, not into the data2 type column
                            // used by the other kinds.
                            contentValues7.put("data5", Integer.valueOf(intValue5));
                            contentValues7.put("data6", str5);
                            arrayList.add(contentValues7);
                        }
                    }
                    for (EventRecord eventRecord : contact.events) {
                        Integer num = eventRecord.year;
                        int i = eventRecord.day;
                        int i2 = eventRecord.month;
                        // A known year gives a full date: year 1990, month 3, day 7 gives
                        // "1990-03-07". Without a year the value is "--03-07".
                        String format = num != null ? String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{num, Integer.valueOf(i2), Integer.valueOf(i)}, 3)) : String.format("--%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i)}, 2));
                        Pair eventType = EventTypes.INSTANCE.resolve(eventRecord.typeAndLabel.type, eventRecord.typeAndLabel.label);
                        int intValue6 = ((Number) eventType.first).intValue();
                        String str6 = (String) eventType.second;
                        ContentValues contentValues8 = new ContentValues();
                        contentValues8.put("mimetype", "vnd.android.cursor.item/contact_event");
                        contentValues8.put("data1", format);
                        contentValues8.put("data2", Integer.valueOf(intValue6));
                        // The label is written only for type 0, the custom type, and only when it
                        // is not empty.
                        if (intValue6 == 0 && str6.length() > 0) {
                            contentValues8.put("data3", str6);
                        }
                        arrayList.add(contentValues8);
                    }
                    for (RelationRecord relationRecord : contact.relations) {
                        Pair relationType = RelationTypes.INSTANCE.resolve(relationRecord.typeAndLabel.type, relationRecord.typeAndLabel.label);
                        int intValue7 = ((Number) relationType.first).intValue();
                        String str7 = (String) relationType.second;
                        ContentValues contentValues9 = new ContentValues();
                        contentValues9.put("mimetype", "vnd.android.cursor.item/relation");
                        contentValues9.put("data1", relationRecord.name);
                        ContactRows.putTypeAndLabel(contentValues9, intValue7, str7, defaultValue);
                        arrayList.add(contentValues9);
                    }
                    // Notes with empty text are dropped before any note row is built.
                    ArrayList<NoteRecord> nonEmptyNotes = new ArrayList<>();
                    for (NoteRecord noteRecord : contact.notes) {
                        if (noteRecord.text.length() > 0) {
                            nonEmptyNotes.add(noteRecord);
                        }
                    }
                    for (NoteRecord noteRecord : nonEmptyNotes) {
                        ContentValues contentValues10 = new ContentValues();
                        contentValues10.put("mimetype", "vnd.android.cursor.item/note");
                        contentValues10.put("data1", noteRecord.text);
                        arrayList.add(contentValues10);
                    }
                    // With no rows the intent carries no "data" extra rather than an empty list.
                    if (!arrayList.isEmpty()) {
                        intent.putParcelableArrayListExtra("data", arrayList);
                    }
                }
                Activity activity = activityHolder != null ? (Activity) activityHolder.activity : null;
                if (activity != null) {
                    // The callback is kept on the handler before posting, because the runnable
                    // receives this handler, not the callback.
                    this.callback = callback;
                    handler.post(new ActivityRunnable(activity, intent, this, 6));
                    return;
                } else {
                    fail(callback, "No activity available");
                    return;
                }
            case 1:
                Object obj = call.argument("contactId");
                Objects.requireNonNull(obj);
                String str8 = (String) obj;
                Number contactIdNumber = LongParser.parseOrNull(str8);
                // A number 42 gives the contacts content URI ending in "/42". When parseOrNull returns
                // null, the call fails with "Invalid contactId" before any activity is looked up.
                Uri withAppendedId = contactIdNumber != null ? ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdNumber.longValue()) : null;
                if (withAppendedId == null) {
                    fail(callback, "Invalid contactId");
                    return;
                }
                Activity activity2 = activityHolder != null ? (Activity) activityHolder.activity : null;
                if (activity2 != null) {
                    this.callback = callback;
                    handler.post(new ActivityRunnable(activity2, withAppendedId, this, 7));
                    return;
                } else {
                    fail(callback, "No activity available");
                    return;
                }
            default:
                Activity activity3 = activityHolder != null ? (Activity) activityHolder.activity : null;
                if (activity3 != null) {
                    // The "type" argument is read only when an activity is held.
                    Object obj2 = call.argument("type");
                    Objects.requireNonNull(obj2);
                    String str9 = (String) obj2;
                    this.callback = callback;
                    handler.post(new LaunchRunnable(activity3, this, str9, call, 6));
                    return;
                }
                fail(callback, "No activity available");
                return;
        }
    }
}
