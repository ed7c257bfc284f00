/*
 * Drives the plug-in from start to end with no device: a Robolectric activity stands in for the
 * host screen, and the in-memory data provider stands in for the contacts database. Every call
 * goes through send, which prints the one reply and then drains the main looper. A call that opens
 * a screen is followed by screen, which takes the started intent, and by answer, which returns a
 * result with that intent's request code. Only intents started on this activity are seen, so
 * attach must come before any call that opens a screen.
 */
package example;

import app.contacts.ContactsPlugin;

import invocation.MethodCall;

import reply.ResultCallback;

import provider.ContactsDataProvider;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: plays the host app under Robolectric. It creates the plug-in, attaches an
 * activity, sends method calls, answers each screen as the contacts app would and prints every
 * reply. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsExample {
    Activity activity;
    ContactsPlugin plugin;

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Registering under the contacts authority sends every content resolver call for
        // com.android.contacts URIs to the stub provider, so the plug-in and this test share one
        // table.
        ContactsDataProvider provider = Robolectric.setupContentProvider(ContactsDataProvider.class, ContactsDataProvider.AUTHORITY);
        // setup() runs the activity through create, start and resume, so it can start other
        // activities.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new ContactsPlugin(application);
        plugin.attach(activity);

        // Map.of rejects null values and duplicate keys, so every field given here is present, and
        // only the custom phone carries a label.
        Map<String, Object> contact = Map.of(
                "name", Map.of("givenName", "Ada", "familyName", "Lovelace"),
                "phones", List.of(Map.of("number", "555-0100", "type", "mobile", "isPrimary", true),
                        Map.of("number", "555-0101", "type", "custom", "label", "Lab")),
                "emails", List.of(Map.of("address", "ada@example.org", "type", "work")),
                "events", List.of(Map.of("year", 1815, "month", 12, "day", 10, "type", "birthday")));
        send("openInsert", Map.of("contact", contact));
        ShadowActivity.IntentForResult insert = screen();
        // the contacts app saves the contact: its rows land in the provider under contact 1
        for (ContentValues row : insert.intent.<ContentValues>getParcelableArrayListExtra("data")) {
            // The rows from the insert screen get contact_id 1 here, so later lookups by contact 1
            // find them in the stub's data table.
            row.put("contact_id", 1);
            application.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, row);
        }
        answer(insert, "content://com.android.contacts/raw_contacts/1");

        send("openEdit", Map.of("contactId", "1"));
        // A null URI answers as a cancel: RESULT_CANCELED with no intent.
        answer(screen(), null);
        // The next screen call takes the oldest unread started-for-result intent, so this call
        // must not open a screen, or the picker's answer below would go to this request.
        send("openEdit", Map.of("contactId", "Ada"));

        send("openPicker", Map.of("type", ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE));
        // The data table's _id counts up from 1, so id 2 is the second row inserted above.
        answer(screen(), "content://com.android.contacts/data/2");

        send("openContact", Map.of("contactId", "1"));
        System.out.println("  started " + shadowOf(activity).getNextStartedActivity().getAction());

        send("permissionStatus", Map.of("type", "readWrite"));

        send("pickContact", Map.of("properties", List.of("name", "phones", "events")));
        answer(screen(), "content://com.android.contacts/contacts/1");
        // the picked contact is read on the plug-in's executor, then replied on the main thread
        plugin.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        send("deleteContact", Map.of());
        // Closing the helper drops the in-memory table and its rows.
        provider.shutdown();
    }

    void send(String method, Map<String, Object> arguments) {
        System.out.println(method + " " + arguments);
        plugin.onMethodCall(new MethodCall(method, arguments), new ResultCallback() {
            @Override
            public void success(Object result) {
                System.out.println("  reply: " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("  error: " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println("  not implemented");
            }
        });
        // Replies posted to the main looper run here, so each one is printed before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ShadowActivity.IntentForResult screen() {
        // Precondition: the last call opened a screen for a result, or the shadow gives null here.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("  started " + screen.intent.getAction() + " for a result");
        return screen;
    }

    /** The contacts app's answer to a screen: the item's URI, or null for a cancel. */
    void answer(ShadowActivity.IntentForResult screen, String uri) {
        System.out.println("  answered " + (uri != null ? uri : "cancelled"));
        // The request code is passed back unchanged so the plug-in can match the answer to its
        // screen; a URI becomes RESULT_OK with an intent carrying it as data.
        plugin.onActivityResult(screen.requestCode, uri != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                uri != null ? new Intent().setData(Uri.parse(uri)) : null);
    }
}
