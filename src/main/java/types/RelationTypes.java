/*
 * Relation type table with firstCode 0, where a name's code is its list position: "assistant" is
 * 1, "sister" 13 and "spouse" 14. map gives a type name's data2/data3 columns.
 */
package types;

import columns.ColumnValues;

/** Relation types, ContactsContract.CommonDataKinds.Relation's TYPE_* codes. */
public final class RelationTypes extends TypeTable {
    public static final RelationTypes INSTANCE = new RelationTypes();

    private RelationTypes() {
        super(0, "custom", "assistant", "brother", "child", "domesticPartner", "father", "friend",
                "manager", "mother", "parent", "partner", "referredBy", "relative", "sister", "spouse");
    }

    public static ColumnValues map(String type, String label) {
        return INSTANCE.columns(type, label);
    }
}
