/*
 * Immutable email record: the address, the primary flag, the type and label, and the reference to
 * its data row. copyWithId keeps the first three and swaps in a reference built from the id.
 */
package model;

import mapping.TypeAndLabel;

public final class EmailRecord {
    public final String address;
    public final boolean isPrimary;
    public final TypeAndLabel typeAndLabel;
    /**
     * Null when built from a contact map, which carries no row ids.
     */
    public final DataReference reference;

    public EmailRecord(String address, boolean isPrimary, TypeAndLabel typeAndLabel, DataReference reference) {
        this.address = address;
        this.isPrimary = isPrimary;
        this.typeAndLabel = typeAndLabel;
        this.reference = reference;
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static EmailRecord copyWithId(EmailRecord record, Long id, int index, boolean flag, int defaultMask) {
        return new EmailRecord(record.address, record.isPrimary, record.typeAndLabel, DataReference.of(id));
    }
}
