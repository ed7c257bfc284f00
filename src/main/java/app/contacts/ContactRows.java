/*
 * Converts the loose contact map into typed records, and builds column values and delete
 * operations for contact data rows. toContactData reads a map shaped like ContactReader's output
 * and fills each record kind through small readers that choose defaults for missing values. Every
 * record gets a null reference, since the map carries no row ids. putIfPresent and putTypeAndLabel
 * fill ContentValues for insert rows, and requireDataId feeds deleteRow with a checked id.
 */
package app.contacts;

import mapping.TypeAndLabel;

import model.AddressRecord;
import model.ContactData;
import model.DataReference;
import model.EmailRecord;
import model.EventRecord;
import model.NameRecord;
import model.NoteRecord;
import model.OrganizationRecord;
import model.PhoneRecord;
import model.RelationRecord;
import model.SocialMediaRecord;
import model.WebsiteRecord;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the contact rows: the contact map read into ContactData, the column writers of the
 * insert rows and the delete of one data row.
 */
public final class ContactRows {
    private ContactRows() {
    }

    /**
     * Builds ContactData from a contact map. A missing list is empty; a missing number, address,
     * url, handle, relation name or note text is ""; any other missing text is null.
     */
    public static ContactData toContactData(Map map) {
        // A missing name map yields a null NameRecord rather than one with every field null.
        Map name = (Map) map.get("name");
        NameRecord nameRecord = name == null ? null : new NameRecord(text(name, "prefix"), text(name, "givenName"),
                text(name, "middleName"), text(name, "familyName"), text(name, "suffix"),
                text(name, "phoneticGivenName"), text(name, "phoneticMiddleName"), text(name, "phoneticFamilyName"));
        List<PhoneRecord> phones = new ArrayList<>();
        for (Map item : items(map, "phones")) {
            // The null reference marks a record not yet tied to a data row; copyWithId on records
            // such as EmailRecord fills it in.
            phones.add(new PhoneRecord(required(item, "number"), flag(item, "isPrimary"), typeAndLabel(item), null));
        }
        List<EmailRecord> emails = new ArrayList<>();
        for (Map item : items(map, "emails")) {
            emails.add(new EmailRecord(required(item, "address"), flag(item, "isPrimary"), typeAndLabel(item), null));
        }
        List<AddressRecord> addresses = new ArrayList<>();
        for (Map item : items(map, "addresses")) {
            addresses.add(new AddressRecord(text(item, "formattedAddress"), text(item, "street"), text(item, "poBox"),
                    text(item, "neighborhood"), text(item, "city"), text(item, "region"), text(item, "postcode"),
                    text(item, "country"), typeAndLabel(item), null));
        }
        List<OrganizationRecord> organizations = new ArrayList<>();
        for (Map item : items(map, "organizations")) {
            organizations.add(new OrganizationRecord(text(item, "company"), text(item, "title"),
                    text(item, "department"), text(item, "jobDescription"), text(item, "symbol"),
                    text(item, "phoneticName"), text(item, "officeLocation"), null));
        }
        List<WebsiteRecord> websites = new ArrayList<>();
        for (Map item : items(map, "websites")) {
            websites.add(new WebsiteRecord(required(item, "url"), typeAndLabel(item), null));
        }
        List<SocialMediaRecord> socialMedia = new ArrayList<>();
        for (Map item : items(map, "socialMedia")) {
            socialMedia.add(new SocialMediaRecord(required(item, "handle"), typeAndLabel(item), null));
        }
        List<EventRecord> events = new ArrayList<>();
        for (Map item : items(map, "events")) {
            // year stays nullable so that an event without a year keeps that state, while month
            // and day fall back to 0 when missing.
            Number year = (Number) item.get("year");
            events.add(new EventRecord(year != null ? year.intValue() : null, number(item, "month"),
                    number(item, "day"), typeAndLabel(item), null));
        }
        List<RelationRecord> relations = new ArrayList<>();
        for (Map item : items(map, "relations")) {
            relations.add(new RelationRecord(required(item, "name"), typeAndLabel(item), null));
        }
        List<NoteRecord> notes = new ArrayList<>();
        for (Map item : items(map, "notes")) {
            notes.add(new NoteRecord(required(item, "text"), null));
        }
        return new ContactData(nameRecord, phones, emails, addresses, organizations, websites, socialMedia, events,
                relations, notes);
    }

    private static List<Map> items(Map map, String key) {
        // The unchecked cast trusts the map's shape: a non-list value under the key throws
        // ClassCastException when it is iterated.
        List<Map> items = (List<Map>) map.get(key);
        // A fresh empty list, so the callers' loops simply run zero times.
        return items != null ? items : new ArrayList<>();
    }

    private static String text(Map item, String key) {
        // Casts without converting, so a non-string value throws ClassCastException.
        return (String) item.get(key);
    }

    private static String required(Map item, String key) {
        String value = text(item, key);
        return value != null ? value : "";
    }

    private static boolean flag(Map item, String key) {
        // Only Boolean.TRUE counts. A missing key, null or any non-Boolean value gives false.
        return Boolean.TRUE.equals(item.get(key));
    }

    private static int number(Map item, String key) {
        // Any Number is accepted and narrowed with intValue, so an Integer or a Long both work; a
        // missing value gives 0.
        Number value = (Number) item.get(key);
        return value != null ? value.intValue() : 0;
    }

    private static TypeAndLabel typeAndLabel(Map item) {
        // Either part is null when the item lacks it, e.g. label for any non-custom type read by
        // ContactReader.
        return new TypeAndLabel(text(item, "type"), text(item, "label"));
    }

    /** Puts the value under the column unless it is null or blank. */
    public static void putIfPresent(ContentValues values, String column, String value) {
        // isBlank treats whitespace-only text such as "  " as absent, so that column is left unset
        // rather than stored.
        if (value != null && !value.isBlank()) {
            values.put(column, value);
        }
    }

    /**
     * Puts the type in data2, and the label in data3 only when customType is given, the type is
     * that custom type and the label is not empty.
     */
    public static void putTypeAndLabel(ContentValues values, int type, String label, Integer customType) {
        // data2 is always written, so every row built here carries a type code.
        values.put("data2", type);
        // The checks run in order: customType is unboxed only after its null check, and label must
        // be non-null whenever type equals customType.
        if (customType != null && type == customType && label.length() > 0) {
            values.put("data3", label);
        }
    }

    /**
     * The reference's dataId as the text of the long it parses to. Throws IllegalStateException
     * when there is no reference, no dataId or one that is not a number.
     */
    public static String requireDataId(DataReference reference, String label) {
        // A missing reference or a missing dataId short-circuits to null without parsing.
        Long dataId = reference != null && reference.dataId != null ? strings.LongParser.parseOrNull(reference.dataId) : null;
        if (dataId == null) {
            throw new IllegalStateException("Cannot delete " + label + " without dataId in metadata");
        }
        // Returns the parsed long's text rather than reference.dataId itself, so the id passed on
        // is the decimal form of that number.
        return String.valueOf(dataId);
    }

    /** A delete of the data row whose _id is the given one. */
    public static ContentProviderOperation deleteRow(String dataId) {
        // The id is bound as a selection argument rather than spliced into the clause.
        return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection("_id = ?", new String[]{dataId})
                .build();
    }
}
