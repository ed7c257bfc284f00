/*
 * Applies each update and delete operation as a one-operation batch through a ContentResolver to a
 * ContactsDataProvider. It then reads the row back to check exactly which columns were written.
 * Every row is inserted for contact 1 with its data columns in order, and row() returns is_primary
 * followed by data1 to data10, or null once the row is gone. The last test checks that a record
 * with no reference, a non-numeric dataId or a null dataId is refused with IllegalStateException.
 */
package app.contacts.ops;

import mapping.TypeAndLabel;

import model.AddressRecord;
import model.DataReference;
import model.EventRecord;
import model.NoteRecord;
import model.PhoneRecord;
import model.SocialMediaRecord;

import provider.ContactsDataProvider;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** The update and delete operations, applied through a ContentResolver to the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    ContactsDataProvider provider;
    ContentResolver resolver;

    @Before
    public void setUp() {
        // Set up fresh for each test and shut down in tearDown, so no rows carry over between
        // tests.
        provider = Robolectric.setupContentProvider(ContactsDataProvider.class, ContactsDataProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void tearDown() {
        provider.shutdown();
    }

    /** Inserts a row with the given data1 to data10 (null leaves a column empty); returns its _id. */
    String insert(String mimetype, String... data) {
        ContentValues values = new ContentValues();
        values.put("contact_id", 1);
        values.put("mimetype", mimetype);
        for (int i = 0; i < data.length; i++) {
            // Position i goes to data(i+1), and a null entry stores null in that column.
            values.put("data" + (i + 1), data[i]);
        }
        // The insert URI ends in the new row's _id, which the records then use as their dataId.
        return String.valueOf(ContentUris.parseId(resolver.insert(ContactsContract.Data.CONTENT_URI, values)));
    }

    void apply(Object operation) throws Exception {
        // The invoke result is cast to ContentProviderOperation, so any other type throws
        // ClassCastException here.
        resolver.applyBatch(ContactsDataProvider.AUTHORITY, new ArrayList<>(List.of((ContentProviderOperation) operation)));
    }

    /** The row's columns is_primary, then data1 to data10. */
    List<String> row(String id) {
        try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, "_id = ?", new String[]{id}, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            List<String> row = new ArrayList<>();
            row.add(cursor.getString(cursor.getColumnIndexOrThrow("is_primary")));
            for (int i = 1; i <= 10; i++) {
                row.add(cursor.getString(cursor.getColumnIndexOrThrow("data" + i)));
            }
            return row;
        }
    }

    @Test
    public void phoneUpdateRewritesItsRowOnlyWithTypeColumnsAndPrimaryFlag() throws Exception {
        String id = insert("vnd.android.cursor.item/phone_v2", "555-0100", "0", "Old label");
        String other = insert("vnd.android.cursor.item/phone_v2", "555-0200", "1");
        // The label "ignored" belongs to the named type work, so it must not be written.
        PhoneRecord phone = new PhoneRecord("555-0199", true, new TypeAndLabel("work", "ignored"), new DataReference(id));
        apply(PhoneUpdateOperation.INSTANCE.invoke(phone));
        // work is code 3. The old label is cleared to null and is_primary becomes 1, while the
        // other phone keeps its number.
        assertEquals(Arrays.asList("1", "555-0199", "3", null, null, null, null, null, null, null, null), row(id));
        assertEquals("555-0200", row(other).get(1));

        apply(PhoneUpdateOperation.INSTANCE.invoke(
                new PhoneRecord("555-0199", false, new TypeAndLabel("custom", "Lab"), new DataReference(id))));
        // Custom with label Lab writes code 0 and the label, and isPrimary false writes is_primary
        // 0.
        assertEquals(Arrays.asList("0", "555-0199", "0", "Lab"), row(id).subList(0, 4));
    }

    @Test
    public void addressUpdateWritesOnlyPresentPartsTrimmed() throws Exception {
        String id = insert("vnd.android.cursor.item/postal-address_v2", "Old", "1", null, "Old Street", null, null, "Old Town");
        // The padded values are trimmed, while the blank part and the nulls count as not present.
        AddressRecord address = new AddressRecord("  1 Main St, Springfield ", "   ", null, null, null, null, " 12345 ",
                "Utopia", new TypeAndLabel("home", null), new DataReference(id));
        apply(AddressUpdateOperation.INSTANCE.invoke(address));
        // data4 "Old Street" and data7 "Old Town" survive because only present parts are written;
        // home is code 1.
        assertEquals(Arrays.asList("0", "1 Main St, Springfield", "1", null, "Old Street", null, null, "Old Town",
                null, "12345", "Utopia"), row(id));
    }

    @Test
    public void socialMediaAndEventUpdatesWriteTheirOwnColumns() throws Exception {
        String im = insert("vnd.android.cursor.item/im", "old", null, null, null, "0", null);
        apply(SocialMediaUpdateOperation.INSTANCE.invoke(
                new SocialMediaRecord("ada", new TypeAndLabel("custom", "Matrix"), new DataReference(im))));
        // The custom protocol is written to data5 as -1 with Matrix in data6, and the handle
        // replaces data1.
        assertEquals(Arrays.asList("ada", null, null, null, "-1", "Matrix"), row(im).subList(1, 7));

        String event = insert("vnd.android.cursor.item/contact_event", "2000-01-01", "1");
        apply(EventUpdateOperation.INSTANCE.invoke(
                new EventRecord(null, 3, 7, new TypeAndLabel("birthday", null), new DataReference(event))));
        // No year, with month 3 and day 7, gives "--03-07"; birthday is 3, and data3 ends up null.
        assertEquals(Arrays.asList("--03-07", "3", null), row(event).subList(1, 4));
    }

    @Test
    public void deleteRemovesTheRecordsRowOnly() throws Exception {
        String id = insert("vnd.android.cursor.item/note", "gone");
        String other = insert("vnd.android.cursor.item/note", "kept");
        apply(NoteDeleteOperation.INSTANCE.invoke(new NoteRecord("gone", new DataReference(id))));
        assertEquals(null, row(id));
        // The other note row is still there.
        assertEquals("kept", row(other).get(1));
    }

    @Test
    public void recordsWithoutAUsableDataIdAreRefused() {
        PhoneRecord noReference = new PhoneRecord("1", false, new TypeAndLabel("home", null), null);
        assertEquals("Cannot update phone without dataId in metadata",
                assertThrows(IllegalStateException.class, () -> PhoneUpdateOperation.INSTANCE.invoke(noReference)).getMessage());
        // x1 is not a number, so it counts as having no dataId, and the delete message is used.
        SocialMediaRecord notANumber = new SocialMediaRecord("ada", new TypeAndLabel("skype", null), new DataReference("x1"));
        assertEquals("Cannot delete social media without dataId in metadata",
                assertThrows(IllegalStateException.class, () -> SocialMediaDeleteOperation.INSTANCE.invoke(notANumber)).getMessage());
        NoteRecord noDataId = new NoteRecord("text", new DataReference(null));
        // A reference whose dataId is null is refused as well.
        assertThrows(IllegalStateException.class, () -> NoteUpdateOperation.INSTANCE.invoke(noDataId));
    }
}
