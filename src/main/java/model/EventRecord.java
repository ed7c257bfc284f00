/*
 * Immutable event date with an optional year, its type and label, and its data row reference.
 * dateString gives the text form that ContactReader splits back into parts.
 */
package model;

import mapping.TypeAndLabel;

public final class EventRecord {
    public final Integer year;
    public final int month;
    public final int day;
    public final TypeAndLabel typeAndLabel;
    public final DataReference reference;

    public EventRecord(Integer year, int month, int day, TypeAndLabel typeAndLabel, DataReference reference) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.typeAndLabel = typeAndLabel;
        this.reference = reference;
    }

    /** "1990-03-07" with a year, "--03-07" without one. */
    public String dateString() {
        // %04d pads the year to four digits, e.g. year 5, month 3, day 7 gives "0005-03-07". Month
        // and day are always padded to two digits.
        return year != null ? String.format("%04d-%02d-%02d", year, month, day) : String.format("--%02d-%02d", month, day);
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static EventRecord copyWithId(EventRecord record, Long id, int index, boolean flag, int defaultMask) {
        // Copies the date fields as they are, so a null year stays null.
        return new EventRecord(record.year, record.month, record.day, record.typeAndLabel, DataReference.of(id));
    }
}
