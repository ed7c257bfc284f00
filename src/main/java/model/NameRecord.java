/*
 * Immutable set of a contact's structured name parts, the same eight fields ContactReader reads
 * from the name row. Any part may be null. Unlike the other records, it has no data row reference
 * and no copy method.
 */
package model;

public final class NameRecord {
    public final String prefix;
    public final String givenName;
    public final String middleName;
    public final String familyName;
    public final String suffix;
    public final String phoneticGivenName;
    public final String phoneticMiddleName;
    public final String phoneticFamilyName;

    public NameRecord(String prefix, String givenName, String middleName, String familyName, String suffix,
                      String phoneticGivenName, String phoneticMiddleName, String phoneticFamilyName) {
        this.prefix = prefix;
        this.givenName = givenName;
        this.middleName = middleName;
        this.familyName = familyName;
        this.suffix = suffix;
        this.phoneticGivenName = phoneticGivenName;
        this.phoneticMiddleName = phoneticMiddleName;
        this.phoneticFamilyName = phoneticFamilyName;
    }
}
