/*
 * Drives the contacts plugin end to end under Robolectric. Each test sends a method call with a
 * Reply recorder and idles the main looper so that posted screen starts run. It then checks the
 * intent that was started and feeds a result back through onActivityResult to see what the plugin
 * replies. The tests pin down intent actions and data, the ContentValues rows built for the insert
 * screen, ids taken from result URIs, permission states, rows read from a seeded
 * ContactsDataProvider and the error texts for bad ids or a missing activity.
 */
package app.contacts;

import invocation.MethodCall;

import reply.ResultCallback;

import provider.ContactsDataProvider;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsPluginTest {
    /** Keeps the one reply a call gets: "success", "error" or "notImplemented", and its value. */
    static final class Reply implements ResultCallback {
        /**
         * Stays null until the plugin answers, which is how the tests see that no reply has been
         * sent yet.
         */
        String kind;
        Object value;

        @Override
        public void success(Object result) {
            kind = "success";
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            kind = "error";
            // Only the message is kept; the error code and details go unchecked.
            value = message;
        }

        @Override
        public void notImplemented() {
            kind = "notImplemented";
        }
    }

    Application application;
    Activity activity;
    ContactsPlugin plugin;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new ContactsPlugin(application);
        // Attached so screen calls have an activity to start from; the error test detaches it to
        // get the no-activity replies.
        plugin.attach(activity);
    }

    /**
     * Arguments come as alternating keys and values, so ("contactId", "42") becomes
     * {contactId=42}; an odd count throws ArrayIndexOutOfBoundsException.
     */
    Reply call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Reply reply = new Reply();
        plugin.onMethodCall(new MethodCall(method, arguments), reply);
        // Runs what the plugin posted to the main looper, such as the runnable that starts a
        // screen, before the reply is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    ShadowActivity.IntentForResult started() {
        // Takes the next activity started for a result off the shadow's queue, so each call sees
        // its own screen exactly once.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    static Intent picked(String uri) {
        // Builds a result intent whose only content is a data URI; the tests expect the URI's last
        // segment as the replied id.
        return new Intent().setData(Uri.parse(uri));
    }

    @Test
    public void openInsertStartsTheInsertScreenWithTheContactRowsAndRepliesTheNewId() {
        // The two addresses share a custom type and label; the first has only a blank street, so
        // it must produce no row.
        Map<String, Object> contact = Map.of(
                "name", Map.of("givenName", "Ada", "familyName", "Lovelace"),
                "phones", List.of(Map.of("number", "555-0100", "type", "mobile"),
                        Map.of("number", "555-0101", "type", "custom", "label", "Lab", "isPrimary", true)),
                "emails", List.of(Map.of("address", "ada@example.org", "type", "work")),
                "addresses", List.of(Map.of("street", " ", "type", "custom", "label", "Studio"),
                        Map.of("city", "London", "type", "custom", "label", "Studio")),
                "events", List.of(Map.of("month", 12, "day", 10, "type", "birthday")));
        Reply reply = call("openInsert", "contact", contact);

        ShadowActivity.IntentForResult screen = started();
        assertEquals(Intent.ACTION_INSERT, screen.intent.getAction());
        assertEquals(plugin.insertHandler.requestCode, screen.requestCode);
        ArrayList<ContentValues> rows = screen.intent.getParcelableArrayListExtra("data");
        // Name, two phones, one email, one address and one event make six rows, because the blank
        // address is skipped.
        assertEquals(6, rows.size());
        assertEquals("Ada", rows.get(0).getAsString("data2"));
        assertEquals("Lovelace", rows.get(0).getAsString("data3"));
        // mobile is code 2 in PhoneTypes, and a named type writes no data3.
        assertEquals(Integer.valueOf(2), rows.get(1).getAsInteger("data2"));
        assertFalse(rows.get(1).containsKey("data3"));
        // The custom phone gets code 0, with its label "Lab" in data3.
        assertEquals(Integer.valueOf(0), rows.get(2).getAsInteger("data2"));
        assertEquals("Lab", rows.get(2).getAsString("data3"));
        assertEquals("vnd.android.cursor.item/email_v2", rows.get(3).getAsString("mimetype"));
        assertEquals(Integer.valueOf(2), rows.get(3).getAsInteger("data2"));
        // a blank address adds no row, and an address's custom label is never written
        assertEquals("London", rows.get(4).getAsString("data7"));
        assertEquals(Integer.valueOf(0), rows.get(4).getAsInteger("data2"));
        assertFalse(rows.get(4).containsKey("data3"));
        // Month 12 and day 10 with no year give "--12-10", and birthday is code 3.
        assertEquals("--12-10", rows.get(5).getAsString("data1"));
        assertEquals(Integer.valueOf(3), rows.get(5).getAsInteger("data2"));
        // No reply yet: openInsert answers only after the insert screen returns.
        assertNull(reply.kind);

        // raw_contacts/17 gives the reply "17". onActivityResult returns true because the request
        // code is the insert handler's.
        assertTrue(plugin.onActivityResult(screen.requestCode, Activity.RESULT_OK,
                picked("content://com.android.contacts/raw_contacts/17")));
        assertEquals("success", reply.kind);
        assertEquals("17", reply.value);
    }

    @Test
    public void openEditStartsTheEditScreenAndACancelRepliesNull() {
        Reply reply = call("openEdit", "contactId", "42");
        ShadowActivity.IntentForResult screen = started();
        assertEquals(Intent.ACTION_EDIT, screen.intent.getAction());
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42"), screen.intent.getData());

        // A cancel still counts as a success, with a null value.
        plugin.onActivityResult(screen.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("success", reply.kind);
        assertNull(reply.value);
        // the callback is cleared: a second result answers nobody
        reply.kind = null;
        // Same request code and an OK result, yet reply.kind stays null.
        plugin.onActivityResult(screen.requestCode, Activity.RESULT_OK, picked("content://com.android.contacts/contacts/42"));
        assertNull(reply.kind);
    }

    @Test
    public void openPickerPicksTheGivenTypeAndRepliesThePickedId() {
        // The MIME type decides which kind of row the picker lists; the id of the picked data row
        // becomes the reply.
        Reply reply = call("openPicker", "type", ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        ShadowActivity.IntentForResult screen = started();
        assertEquals(Intent.ACTION_PICK, screen.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, screen.intent.getType());
        assertEquals(plugin.pickerHandler.requestCode, screen.requestCode);

        plugin.onActivityResult(screen.requestCode, Activity.RESULT_OK, picked("content://com.android.contacts/data/9"));
        assertEquals("9", reply.value);
    }

    @Test
    public void openContactViewsTheContactAndRepliesAtOnce() {
        Reply reply = call("openContact", "contactId", "7");
        // openContact uses a plain start rather than one for a result, so the test reads it with
        // getNextStartedActivity.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7"), view.getData());
        // The plugin replies as soon as the view screen starts, without waiting for a result.
        assertEquals("success", reply.kind);
        assertNull(reply.value);
    }

    @Test
    public void permissionStatusIsGrantedDeniedOrNotDetermined() {
        // Neither granted nor with a rationale to show gives notDetermined.
        assertEquals("notDetermined", call("permissionStatus", "type", "read").value);

        // A rationale for WRITE_CONTACTS makes "readWrite" denied while the permissions are still
        // not granted.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS, true);
        assertEquals("denied", call("permissionStatus", "type", "readWrite").value);

        // The rationale flag is still set, so the grant wins over it; "readWrite" needs both
        // permissions.
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        assertEquals("granted", call("permissionStatus", "type", "readWrite").value);
    }

    @Test
    public void pickContactRepliesThePickedContactsRequestedPropertiesOnly() throws Exception {
        // Contact 1 gets name, phone, IM, event and note rows; contact 2 gets one phone, which
        // must not show up in contact 1's result.
        ContactsDataProvider provider = Robolectric.setupContentProvider(ContactsDataProvider.class, ContactsDataProvider.AUTHORITY);
        ContentResolver resolver = application.getContentResolver();
        insert(resolver, 1, "vnd.android.cursor.item/name", "data2", "Ada", "data3", "Lovelace");
        // data2 "2" is mobile, and is_primary "1" must come back as true.
        insert(resolver, 1, "vnd.android.cursor.item/phone_v2", "data1", "555-0100", "data2", "2", "is_primary", "1");
        // data5 -1 is the custom IM protocol, with its label in data6.
        insert(resolver, 1, "vnd.android.cursor.item/im", "data1", "ada", "data5", "-1", "data6", "Matrix");
        insert(resolver, 1, "vnd.android.cursor.item/contact_event", "data1", "1815-12-10", "data2", "3");
        insert(resolver, 1, "vnd.android.cursor.item/note", "data1", "not requested");
        insert(resolver, 2, "vnd.android.cursor.item/phone_v2", "data1", "555-0200", "data2", "1");

        // The non-string 5 is skipped and "name" is not asked for, so only id and the three
        // requested lists come back.
        Reply reply = call("pickContact", "properties", Arrays.asList("phones", "socialMedia", "events", 5));
        ShadowActivity.IntentForResult screen = started();
        assertEquals(Intent.ACTION_PICK, screen.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, screen.intent.getData());

        plugin.onActivityResult(screen.requestCode, Activity.RESULT_OK, picked("content://com.android.contacts/contacts/1"));
        // Waits on an empty task on plugin.executor, then idles the main looper, so the contact
        // read and the reply it posts have finished before the asserts.
        plugin.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> contact = (Map<String, Object>) reply.value;
        // id comes first, then the requested keys in request order; the name and note rows are
        // left out.
        assertEquals(Arrays.asList("id", "phones", "socialMedia", "events"), new ArrayList<>(contact.keySet()));
        assertEquals("1", contact.get("id"));
        Map<String, Object> phone = ((List<Map<String, Object>>) contact.get("phones")).get(0);
        assertEquals("555-0100", phone.get("number"));
        assertEquals("mobile", phone.get("type"));
        assertEquals(true, phone.get("isPrimary"));
        // Contact 1's single phone only; contact 2's row is not included.
        assertEquals(1, ((List<?>) contact.get("phones")).size());
        Map<String, Object> im = ((List<Map<String, Object>>) contact.get("socialMedia")).get(0);
        assertEquals("custom", im.get("type"));
        assertEquals("Matrix", im.get("label"));
        Map<String, Object> event = ((List<Map<String, Object>>) contact.get("events")).get(0);
        // The dated event "1815-12-10" is split into year, month and day, and code 3 reads back as
        // birthday.
        assertEquals(Arrays.asList(1815, 12, 10, "birthday"),
                Arrays.asList(event.get("year"), event.get("month"), event.get("day"), event.get("type")));
        provider.shutdown();
    }

    /**
     * Puts contact_id and mimetype first, then the column and value pairs, all as strings, so
     * data2 gets text such as "2".
     */
    static void insert(ContentResolver resolver, long contactId, String mimetype, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contactId);
        values.put("mimetype", mimetype);
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }

    @Test
    public void screenCallsWithoutAnActivityAndBadContactIdsReplyErrors() {
        // Neither "abc" nor "12x" is a whole number, so both calls reply this error.
        assertEquals("Invalid contactId", call("openEdit", "contactId", "abc").value);
        assertEquals("Invalid contactId", call("openContact", "contactId", "12x").value);

        plugin.detach();
        // Even with no arguments at all, the reply is the no-activity error.
        Reply insert = call("openInsert");
        assertEquals("error", insert.kind);
        assertEquals("No activity available", insert.value);
        assertEquals("No activity available", call("pickContact", "properties", List.of("name")).value);
        // openContact's message differs: "No activity", without "available".
        assertEquals("No activity", call("openContact", "contactId", "7").value);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownMethodsAndForeignRequestCodesAreNotTaken() {
        // deleteContact is not a handled method, so the reply is notImplemented.
        assertEquals("notImplemented", call("deleteContact").kind);
        // The plugin does not take a request code it did not use, so onActivityResult returns
        // false.
        assertFalse(plugin.onActivityResult(1, Activity.RESULT_OK, null));
    }
}
