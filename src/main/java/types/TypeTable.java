/*
 * Turns type names into Android codes by their position in a fixed array, and back again. columns
 * wraps resolve to produce the data2/data3 values for writing rows, and name serves reading. Each
 * subclass supplies only firstCode and the names.
 */
package types;

import columns.ColumnValues;

import android.util.Pair;

/**
 * The type names of one kind of row and their Android codes. The first name is always "custom"
 * with code firstCode, and each following name has the next code, as Android numbers them.
 */
public class TypeTable {
    public final int firstCode;
    public final String[] names;

    public TypeTable(int firstCode, String... names) {
        this.firstCode = firstCode;
        this.names = names;
    }

    /** The code and the label ("" for none) of a type name; "custom" and unknown names give the custom code. */
    public final Pair<Integer, String> resolve(String type, String label) {
        // The loop starts at 1, so "custom" is never matched by name and falls through along with
        // unknown or null types. For example, PhoneTypes finds "work" at i=3 and gives code 3.
        for (int i = 1; i < names.length; i++) {
            if (names[i].equals(type)) {
                return new Pair<>(firstCode + i, "");
            }
        }
        return new Pair<>(firstCode, label != null ? label : "");
    }

    /** The name of a code; a code the table does not know is "custom". */
    public final String name(int code) {
        int index = code - firstCode;
        // With ImTypes, code 3 gives index 4, "skype". Codes at or below firstCode, or past the
        // end, give names[0].
        return index > 0 && index < names.length ? names[index] : names[0];
    }

    /** The data2/data3 columns of a type; the label only for the custom type. */
    public final ColumnValues columns(String type, String label) {
        Pair<Integer, String> resolved = resolve(type, label);
        ColumnValues columns = new ColumnValues();
        columns.data2 = resolved.first;
        // A named type drops its label, so "work" with "ignored" gets data3 null; custom with a
        // null label gets "".
        columns.data3 = resolved.first == firstCode ? resolved.second : null;
        return columns;
    }
}
