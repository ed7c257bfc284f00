package types;

import columns.ColumnValues;

import android.util.Pair;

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
        Pair<Integer, String> resolved = INSTANCE.resolve(type, label);
        ColumnValues columns = new ColumnValues();
        columns.data5 = resolved.first;
        columns.data6 = resolved.first == INSTANCE.firstCode ? resolved.second : null;
        return columns;
    }
}
