/*
 * Postal address type table with firstCode 0: "home" resolves to 1, "work" to 2 and "other" to 3.
 * map gives a type name's data2/data3 columns.
 */
package types;

import columns.ColumnValues;

/** Postal address types, ContactsContract.CommonDataKinds.StructuredPostal's TYPE_* codes. */
public final class AddressTypes extends TypeTable {
    public static final AddressTypes INSTANCE = new AddressTypes();

    private AddressTypes() {
        super(0, "custom", "home", "work", "other");
    }

    public static ColumnValues map(String type, String label) {
        return INSTANCE.columns(type, label);
    }
}
