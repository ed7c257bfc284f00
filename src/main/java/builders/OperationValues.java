/*
 * Static helpers that copy prepared column values onto a ContentProviderOperation builder.
 */
package builders;

import columns.ColumnValues;

import android.content.ContentProviderOperation;

public final class OperationValues {
    private OperationValues() {
    }

    /** Writes data2 and data3; data3 holds a label only for the custom type, else it is cleared. */
    public static void applyTypeColumns(ContentProviderOperation.Builder builder, ColumnValues columns) {
        // Both columns are written even when null, so a null value is set explicitly rather than
        // left out of the operation.
        builder.withValue("data2", columns.data2);
        builder.withValue("data3", columns.data3);
    }

    public static void applyPrimaryFlag(ContentProviderOperation.Builder builder, boolean isPrimary) {
        // The boolean becomes 1 or 0 for the integer is_primary column.
        builder.withValue("is_primary", isPrimary ? 1 : 0);
    }
}
