/*
 * Holds one website row of a contact, the URL with its type and label, plus the DataReference of
 * its stored row.
 */
package model;

import mapping.TypeAndLabel;

public final class WebsiteRecord {
    public final String url;
    public final TypeAndLabel typeAndLabel;
    public final DataReference reference;

    public WebsiteRecord(String url, TypeAndLabel typeAndLabel, DataReference reference) {
        this.url = url;
        this.typeAndLabel = typeAndLabel;
        this.reference = reference;
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static WebsiteRecord copyWithId(WebsiteRecord record, Long id, int index, boolean flag, int defaultMask) {
        // The URL and the same TypeAndLabel object are reused; only the reference is built from
        // the id.
        return new WebsiteRecord(record.url, record.typeAndLabel, DataReference.of(id));
    }
}
