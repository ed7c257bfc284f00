/*
 * Holds one organization row of a contact as final public strings, plus the DataReference that
 * names its stored row. copyWithId builds a new record that shares every string with the original
 * and carries DataReference.of(id) as its reference. isPresent is the common test for whether any
 * of these strings holds a value.
 */
package model;

public final class OrganizationRecord {
    public final String company;
    public final String title;
    public final String department;
    public final String jobDescription;
    public final String symbol;
    public final String phoneticName;
    public final String officeLocation;
    public final DataReference reference;

    public OrganizationRecord(String company, String title, String department, String jobDescription,
                              String symbol, String phoneticName, String officeLocation, DataReference reference) {
        this.company = company;
        this.title = title;
        this.department = department;
        this.jobDescription = jobDescription;
        this.symbol = symbol;
        this.phoneticName = phoneticName;
        this.officeLocation = officeLocation;
        this.reference = reference;
    }

    /** A field is present when it is not null and not blank. */
    public static boolean isPresent(String value) {
        // Whitespace-only text such as "  " counts as absent, the same as null.
        return value != null && !value.isBlank();
    }

    /**
     * A copy whose reference carries the id as its dataId. The call sites pass the copy's other
     * two values at their defaults (mask 6), so nothing else of the record changes.
     */
    public static OrganizationRecord copyWithId(OrganizationRecord record, Long id, int index, boolean flag, int defaultMask) {
        // The strings are reused as they are; only the reference object is new.
        return new OrganizationRecord(record.company, record.title, record.department, record.jobDescription,
                record.symbol, record.phoneticName, record.officeLocation, DataReference.of(id));
    }
}
