package app.contacts;

import base.BaseHandler;

import invocation.MethodCall;

import reply.ResultCallback;

import launchers.LaunchRunnable;

import lifecycle.ActivityHolder;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import strings.LongParser;

/**
 * Mode 0 opens a contact by id through a LaunchRunnable. Any other mode reports the contact
 * permission status for the "type" argument as "granted", "denied" or "notDetermined".
 */
public final class ContactPermissionHandler extends BaseHandler {
    public final int mode;
    public ActivityHolder activityHolder;

    public ContactPermissionHandler(Context context, ExecutorService executor, int mode) {
        super(context, executor);
        this.mode = mode;
    }

    @Override
    public final void handle(MethodCall call, ResultCallback callback) {
        Activity activity;
        switch (this.mode) {
            case 0:
                Object obj2 = call.argument("contactId");
                Objects.requireNonNull(obj2);
                String str = (String) obj2;
                Number contactIdNumber = LongParser.parseOrNull(str);
                Uri withAppendedId = contactIdNumber != null ? ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdNumber.longValue()) : null;
                if (withAppendedId != null) {
                    activity = activityHolder != null ? (Activity) activityHolder.activity : null;
                    if (activity != null) {
                        // The callback goes to the runnable directly instead of being stored on
                        // the handler.
                        this.handler.post(new LaunchRunnable(activity, withAppendedId, this, callback, 5));
                        return;
                    }
                    fail(callback, "No activity");
                    return;
                }
                fail(callback, "Invalid contactId");
                return;
            default:
                Object obj3 = call.argument("type");
                Objects.requireNonNull(obj3);
                String str2 = (String) obj3;
                List permissions;
                // The case numbers are the String hashCode values of "readWrite", "read" and
                // "write"; the equals checks reject other strings with the same hash. Any other
                // type throws IllegalArgumentException instead of failing the callback.
                switch (str2.hashCode()) {
                    case -1120887831:
                        if (str2.equals("readWrite")) {
                            permissions = Arrays.asList(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                            break;
                        }
                        throw new IllegalArgumentException("Unknown permission type: ".concat(str2));
                    case 3496342:
                        if (str2.equals("read")) {
                            permissions = Collections.singletonList("android.permission.READ_CONTACTS");
                            break;
                        }
                        throw new IllegalArgumentException("Unknown permission type: ".concat(str2));
                    case 113399775:
                        if (str2.equals("write")) {
                            permissions = Collections.singletonList("android.permission.WRITE_CONTACTS");
                            break;
                        }
                        throw new IllegalArgumentException("Unknown permission type: ".concat(str2));
                    default:
                        throw new IllegalArgumentException("Unknown permission type: ".concat(str2));
                }
                String str3 = "granted";
                // "granted" is returned only when the check returns 0 for every listed permission.
                for (String permission : (List<String>) permissions) {
                    if (this.context.checkSelfPermission(permission) == 0) {
                        continue;
                    }
                    // the first missing permission decides: "denied" if a rationale should be shown, else "notDetermined"
                    activity = activityHolder != null ? (Activity) activityHolder.activity : null;
                    str3 = "notDetermined";
                    if (activity != null) {
                        // The rationale check runs over all requested permissions, including ones
                        // already granted. Without an activity the status stays "notDetermined".
                        Iterator it = permissions.iterator();
                        while (it.hasNext()) {
                            if (activity.shouldShowRequestPermissionRationale((String) it.next())) {
                                str3 = "denied";
                                break;
                            }
                        }
                    }
                    break;
                }
                succeed(callback, str3);
                return;
        }
    }
}
