/*
 * Immutable carrier of a data row id as text.
 */
package model;

/** Where a record came from: the _id of its contacts data row, as text. */
public final class DataReference {
    public final String dataId;

    public DataReference(String dataId) {
        this.dataId = dataId;
    }

    /** A reference carrying the id, or one with no dataId when the id is null. */
    public static DataReference of(Long id) {
        // Long.toString gives the decimal digits, e.g. 42L becomes "42".
        return new DataReference(id != null ? id.toString() : null);
    }
}
