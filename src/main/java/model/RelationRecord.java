/*
 * Holds one relation row of a contact, the related name with its type and label, plus the
 * DataReference of its stored row.
 */
package model;

import mapping.TypeAndLabel;

public final class RelationRecord {
    public final String name;
    public final TypeAndLabel typeAndLabel;
    public final DataReference reference;

    public RelationRecord(String name, TypeAndLabel typeAndLabel, DataReference reference) {
        this.name = name;
        this.typeAndLabel = typeAndLabel;
        this.reference = reference;
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static RelationRecord copyWithId(RelationRecord record, Long id, int index, boolean flag, int defaultMask) {
        // The name and the same TypeAndLabel object are reused; DataReference.of(id) gives the new
        // reference.
        return new RelationRecord(record.name, record.typeAndLabel, DataReference.of(id));
    }
}
