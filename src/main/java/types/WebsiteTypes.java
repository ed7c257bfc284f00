/*
 * Website type table with firstCode 0: "homepage" resolves to 1, "home" to 4 and "other" to 7. map
 * gives a type name's data2/data3 columns, with a label only for custom.
 */
package types;

import columns.ColumnValues;

/** Website types, ContactsContract.CommonDataKinds.Website's TYPE_* codes. */
public final class WebsiteTypes extends TypeTable {
    public static final WebsiteTypes INSTANCE = new WebsiteTypes();

    private WebsiteTypes() {
        super(0, "custom", "homepage", "blog", "profile", "home", "work", "ftp", "other");
    }

    public static ColumnValues map(String type, String label) {
        return INSTANCE.columns(type, label);
    }
}
