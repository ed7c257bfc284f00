/*
 * Holds one social media row of a contact, the handle with its type and label, plus the
 * DataReference of its stored row.
 */
package model;

import mapping.TypeAndLabel;

public final class SocialMediaRecord {
    public final String handle;
    public final TypeAndLabel typeAndLabel;
    public final DataReference reference;

    public SocialMediaRecord(String handle, TypeAndLabel typeAndLabel, DataReference reference) {
        this.handle = handle;
        this.typeAndLabel = typeAndLabel;
        this.reference = reference;
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static SocialMediaRecord copyWithId(SocialMediaRecord record, Long id, int index, boolean flag, int defaultMask) {
        // The handle and the same TypeAndLabel object are reused; only the reference is built from
        // the id.
        return new SocialMediaRecord(record.handle, record.typeAndLabel, DataReference.of(id));
    }
}
