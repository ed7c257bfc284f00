/*
 * Immutable bundle of one contact's typed records: one list per kind of data row, plus the
 * optional name. The lists are stored as given, not copied, so whoever built them can still change
 * their contents. toContactData always passes fresh ArrayLists.
 */
package model;

import java.util.List;

/** One contact's records by kind. The name may be null; the lists are never null. */
public final class ContactData {
    /**
     * Null when the source map had no name entry.
     */
    public final NameRecord name;
    public final List<PhoneRecord> phones;
    public final List<EmailRecord> emails;
    public final List<AddressRecord> addresses;
    public final List<OrganizationRecord> organizations;
    public final List<WebsiteRecord> websites;
    public final List<SocialMediaRecord> socialMedia;
    public final List<EventRecord> events;
    public final List<RelationRecord> relations;
    public final List<NoteRecord> notes;

    /**
     * No argument is checked here; the non-null lists rely on the caller.
     */
    public ContactData(NameRecord name, List<PhoneRecord> phones, List<EmailRecord> emails,
                       List<AddressRecord> addresses, List<OrganizationRecord> organizations,
                       List<WebsiteRecord> websites, List<SocialMediaRecord> socialMedia, List<EventRecord> events,
                       List<RelationRecord> relations, List<NoteRecord> notes) {
        this.name = name;
        this.phones = phones;
        this.emails = emails;
        this.addresses = addresses;
        this.organizations = organizations;
        this.websites = websites;
        this.socialMedia = socialMedia;
        this.events = events;
        this.relations = relations;
        this.notes = notes;
    }
}
