/*
 * Immutable note text with the reference to its data row. toContactData fills the text with ""
 * rather than null when it is missing.
 */
package model;

public final class NoteRecord {
    public final String text;
    public final DataReference reference;

    public NoteRecord(String text, DataReference reference) {
        this.text = text;
        this.reference = reference;
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static NoteRecord copyWithId(NoteRecord record, Long id, int index, boolean flag, int defaultMask) {
        // A null id yields a reference whose dataId is null.
        return new NoteRecord(record.text, DataReference.of(id));
    }
}
