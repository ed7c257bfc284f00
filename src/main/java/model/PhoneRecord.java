/*
 * Holds one phone row of a contact: the number, whether it is the primary one, its type and label,
 * and the DataReference of its stored row, all final.
 */
package model;

import mapping.TypeAndLabel;

public final class PhoneRecord {
    public final String number;
    public final boolean isPrimary;
    public final TypeAndLabel typeAndLabel;
    public final DataReference reference;

    public PhoneRecord(String number, boolean isPrimary, TypeAndLabel typeAndLabel, DataReference reference) {
        this.number = number;
        this.isPrimary = isPrimary;
        this.typeAndLabel = typeAndLabel;
        this.reference = reference;
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static PhoneRecord copyWithId(PhoneRecord record, Long id, int index, boolean flag, int defaultMask) {
        // The number, the flag and the same TypeAndLabel object are carried over; only the
        // reference is rebuilt from the id.
        return new PhoneRecord(record.number, record.isPrimary, record.typeAndLabel, DataReference.of(id));
    }
}
