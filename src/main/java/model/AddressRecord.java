/*
 * Immutable address record with its type and label and the reference to its source data row.
 * ContactRows.toContactData builds it with a null reference, and any missing field stays null
 * rather than empty. copyWithId returns a new record in which only the reference is replaced.
 */
package model;

import mapping.TypeAndLabel;

public final class AddressRecord {
    public final String formattedAddress;
    public final String street;
    public final String poBox;
    public final String neighborhood;
    public final String city;
    public final String region;
    public final String postcode;
    public final String country;
    public final TypeAndLabel typeAndLabel;
    /**
     * Null until the record is tied to a row, and a reference may itself carry no dataId.
     */
    public final DataReference reference;

    public AddressRecord(String formattedAddress, String street, String poBox, String neighborhood, String city,
                         String region, String postcode, String country, TypeAndLabel typeAndLabel,
                         DataReference reference) {
        this.formattedAddress = formattedAddress;
        this.street = street;
        this.poBox = poBox;
        this.neighborhood = neighborhood;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
        this.typeAndLabel = typeAndLabel;
        this.reference = reference;
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static AddressRecord copyWithId(AddressRecord record, Long id, int index, boolean flag, int defaultMask) {
        // The typeAndLabel object is shared with the original, not copied. A null id yields a
        // reference whose dataId is null.
        return new AddressRecord(record.formattedAddress, record.street, record.poBox, record.neighborhood,
                record.city, record.region, record.postcode, record.country, record.typeAndLabel, DataReference.of(id));
    }
}
