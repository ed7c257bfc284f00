/*
 * Queries every data row of one contact and turns each into an item map keyed by its mimetype. The
 * name becomes a single map, and every other kind is appended to a list under its plural key. Each
 * case copies fixed data columns into named fields through put. putType turns the stored type code
 * into a name through that kind's TypeTable and keeps the label only for the custom type. Rows of
 * an unknown kind, or of a kind not in the requested set, are skipped, so the map holds only
 * requested keys besides "id".
 */
package app.contacts;

import types.AddressTypes;
import types.EmailTypes;
import types.EventTypes;
import types.ImTypes;
import types.PhoneTypes;
import types.RelationTypes;
import types.TypeTable;
import types.WebsiteTypes;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads one contact's data rows back into a contact map, in the row layout that
 * ContactIntentHandler writes for the insert screen, with type codes turned back into the names
 * that types.* resolves. Only the requested kinds are read; the map always holds "id".
 */
final class ContactReader {
    private ContactReader() {
    }

    /**
     * properties holds the keys a caller wants, such as "phones" or "name". Every row is still
     * sorted and its columns read before the set is checked.
     */
    static Map<String, Object> read(ContentResolver resolver, String contactId, Set properties) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("id", contactId);
        // A null projection returns all columns, which the column names below rely on. Ordering by
        // _id puts each list in ascending row-id order.
        try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, "contact_id = ?",
                new String[]{contactId}, "_id")) {
            while (cursor.moveToNext()) {
                String mimetype = text(cursor, "mimetype");
                Map<String, Object> item = new LinkedHashMap<>();
                String key;
                // The switch sets key and fills item. An unrecognised mimetype continues the loop
                // before the properties check, so key is always assigned when that check runs.
                switch (mimetype) {
                    case "vnd.android.cursor.item/name":
                        key = "name";
                        put(item, cursor, "prefix", "data4", "givenName", "data2", "middleName", "data5",
                                "familyName", "data3", "suffix", "data6", "phoneticGivenName", "data7",
                                "phoneticMiddleName", "data8", "phoneticFamilyName", "data9");
                        break;
                    case "vnd.android.cursor.item/phone_v2":
                        key = "phones";
                        put(item, cursor, "number", "data1");
                        putType(item, cursor, PhoneTypes.INSTANCE, "data2", "data3");
                        // is_primary is read as an int, and any nonzero value becomes true.
                        item.put("isPrimary", cursor.getInt(cursor.getColumnIndexOrThrow("is_primary")) != 0);
                        break;
                    case "vnd.android.cursor.item/email_v2":
                        key = "emails";
                        put(item, cursor, "address", "data1");
                        putType(item, cursor, EmailTypes.INSTANCE, "data2", "data3");
                        item.put("isPrimary", cursor.getInt(cursor.getColumnIndexOrThrow("is_primary")) != 0);
                        break;
                    case "vnd.android.cursor.item/postal-address_v2":
                        key = "addresses";
                        put(item, cursor, "formattedAddress", "data1", "street", "data4", "poBox", "data5",
                                "neighborhood", "data6", "city", "data7", "region", "data8", "postcode", "data9",
                                "country", "data10");
                        putType(item, cursor, AddressTypes.INSTANCE, "data2", "data3");
                        break;
                    case "vnd.android.cursor.item/organization":
                        key = "organizations";
                        put(item, cursor, "company", "data1", "title", "data4", "department", "data5",
                                "jobDescription", "data6", "symbol", "data7", "phoneticName", "data8",
                                "officeLocation", "data9");
                        break;
                    case "vnd.android.cursor.item/website":
                        key = "websites";
                        put(item, cursor, "url", "data1");
                        putType(item, cursor, WebsiteTypes.INSTANCE, "data2", "data3");
                        break;
                    case "vnd.android.cursor.item/im":
                        key = "socialMedia";
                        put(item, cursor, "handle", "data1");
                        // IM rows keep their protocol in data5 and a custom protocol in data6, so
                        // the type is resolved from those columns instead of data2 and data3.
                        putType(item, cursor, ImTypes.INSTANCE, "data5", "data6");
                        break;
                    case "vnd.android.cursor.item/contact_event":
                        key = "events";
                        // "1990-03-07" splits into three parts, "--03-07" into four with no year
                        String[] date = text(cursor, "data1").split("-");
                        // Only the three-part form has a year. With four parts date[0] is the
                        // empty string and year stays null. Month and day are always the last two
                        // parts, e.g. ["", "", "03", "07"] gives month 3 and day 7.
                        item.put("year", date.length == 3 ? Integer.valueOf(date[0]) : null);
                        item.put("month", Integer.valueOf(date[date.length - 2]));
                        item.put("day", Integer.valueOf(date[date.length - 1]));
                        putType(item, cursor, EventTypes.INSTANCE, "data2", "data3");
                        break;
                    case "vnd.android.cursor.item/relation":
                        key = "relations";
                        put(item, cursor, "name", "data1");
                        putType(item, cursor, RelationTypes.INSTANCE, "data2", "data3");
                        break;
                    case "vnd.android.cursor.item/note":
                        key = "notes";
                        put(item, cursor, "text", "data1");
                        break;
                    default:
                        continue;
                }
                if (!properties.contains(key)) {
                    continue;
                }
                // The name is one map, not a list, so a later name row by _id replaces an earlier
                // one.
                if (key.equals("name")) {
                    contact.put(key, item);
                } else {
                    ((List<Object>) contact.computeIfAbsent(key, k -> new ArrayList<>())).add(item);
                }
            }
        }
        // Returned even when the query yields no rows; the map then holds only "id".
        return contact;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a column the cursor lacks. A null
     * cell comes back as a null string.
     */
    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /** Puts each column's text under the field name before it: field, column, field, column... */
    private static void put(Map<String, Object> item, Cursor cursor, String... fieldsAndColumns) {
        // Expects an even count of arguments, each field followed by its column, and every call
        // here passes such pairs.
        for (int i = 0; i < fieldsAndColumns.length; i += 2) {
            item.put(fieldsAndColumns[i], text(cursor, fieldsAndColumns[i + 1]));
        }
    }

    private static void putType(Map<String, Object> item, Cursor cursor, TypeTable types, String typeColumn,
                                String labelColumn) {
        String type = types.name(cursor.getInt(cursor.getColumnIndexOrThrow(typeColumn)));
        item.put("type", type);
        // The label column is read only when the resolved name is "custom". For every other type
        // the label is stored as null, so a preset type and a custom one can be told apart.
        item.put("label", type.equals("custom") ? text(cursor, labelColumn) : null);
    }
}
