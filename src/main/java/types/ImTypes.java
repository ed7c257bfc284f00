/*
 * IM protocol table whose custom code is -1, so "aim" resolves to 0 and "skype" to 3. map resolves
 * a protocol name the same way as the other tables, then moves the result into the protocol
 * columns.
 */
package types;

import columns.ColumnValues;

/**
 * IM protocols, ContactsContract.CommonDataKinds.Im's PROTOCOL_* codes; custom is -1. Their
 * columns are data5 (protocol) and data6 (custom protocol).
 */
public final class ImTypes extends TypeTable {
    public static final ImTypes INSTANCE = new ImTypes();

    private ImTypes() {
        super(-1, "custom", "aim", "msn", "yahoo", "skype", "qq", "googleTalk", "icq", "jabber", "netMeeting");
    }

    public static ColumnValues map(String type, String label) {
        // the same type and custom label as the other kinds, in the protocol columns
        ColumnValues typeColumns = INSTANCE.columns(type, label);
        ColumnValues columns = new ColumnValues();
        // A custom protocol with label "Matrix" ends up as data5 -1 and data6 "Matrix"; a named
        // one such as "skype" ends up as data5 3 and data6 null.
        columns.data5 = typeColumns.data2;
        columns.data6 = typeColumns.data3;
        return columns;
    }
}
