/*
 * Email type table with firstCode 0: "home" resolves to 1, "work" to 2, "other" to 3 and "mobile"
 * to 4. map gives a type name's data2/data3 columns.
 */
package types;

import columns.ColumnValues;

/** Email types, ContactsContract.CommonDataKinds.Email's TYPE_* codes. */
public final class EmailTypes extends TypeTable {
    public static final EmailTypes INSTANCE = new EmailTypes();

    private EmailTypes() {
        super(0, "custom", "home", "work", "other", "mobile");
    }

    public static ColumnValues map(String type, String label) {
        return INSTANCE.columns(type, label);
    }
}
