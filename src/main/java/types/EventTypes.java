/*
 * Event type table with firstCode 0, so "anniversary" is 1, "other" 2 and "birthday" 3. map gives
 * a type name's data2/data3 columns.
 */
package types;

import columns.ColumnValues;

/** Event types, ContactsContract.CommonDataKinds.Event's TYPE_* codes. */
public final class EventTypes extends TypeTable {
    public static final EventTypes INSTANCE = new EventTypes();

    private EventTypes() {
        super(0, "custom", "anniversary", "other", "birthday");
    }

    public static ColumnValues map(String type, String label) {
        return INSTANCE.columns(type, label);
    }
}
