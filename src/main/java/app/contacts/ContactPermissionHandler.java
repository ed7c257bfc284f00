/*
 * Handles two kinds of contact calls by mode. Mode 0 turns a numeric contactId into a contact
 * content URI and posts a LaunchRunnable that carries the callback itself. Any other mode only
 * checks, without requesting anything, which contact permissions the requested access type needs,
 * and reports "granted", "denied" or "notDetermined".
 */
package app.contacts;

import base.BaseHandler;

import invocation.MethodCall;

import reply.ResultCallback;

import launchers.LaunchRunnable;

import lifecycle.ActivityHolder;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import strings.LongParser;

public final class ContactPermissionHandler extends BaseHandler {
    /**
     * 0 selects the contactId branch, and any other value selects the permission-status branch.
     */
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
                // A missing or non-string contactId throws. Text that LongParser cannot parse
                // fails the callback with "Invalid contactId" before the activity is looked up.
                String contactId = (String) Objects.requireNonNull(call.argument("contactId"));
                Number contactIdNumber = LongParser.parseOrNull(contactId);
                Uri contactUri = contactIdNumber != null ? ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdNumber.longValue()) : null;
                if (contactUri != null) {
                    activity = activityHolder != null ? activityHolder.activity : null;
                    if (activity != null) {
                        // Unlike the intent handler, this branch passes the callback into the
                        // runnable instead of keeping it in a field, and it uses code 5.
                        this.handler.post(new LaunchRunnable(activity, contactUri, this, callback, 5));
                        return;
                    }
                    fail(callback, "No activity");
                    return;
                }
                fail(callback, "Invalid contactId");
                return;
            default:
                String type = (String) Objects.requireNonNull(call.argument("type"));
                List<String> permissions;
                // Any other type throws IllegalArgumentException instead of failing the callback.
                switch (type) {
                    case "readWrite":
                        permissions = Arrays.asList("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
                        break;
                    case "read":
                        permissions = Collections.singletonList("android.permission.READ_CONTACTS");
                        break;
                    case "write":
                        permissions = Collections.singletonList("android.permission.WRITE_CONTACTS");
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown permission type: ".concat(type));
                }
                // The status starts at "granted" and changes only when a check fails. For example,
                // for "readWrite" with READ held and WRITE missing, the loop reaches
                // WRITE_CONTACTS and stops there.
                String status = "granted";
                for (String permission : permissions) {
                    if (this.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }
                    // the first missing permission decides: "denied" if a rationale should be shown, else "notDetermined"
                    activity = activityHolder != null ? activityHolder.activity : null;
                    // With no activity, no rationale can be checked, so the result stays
                    // "notDetermined".
                    status = "notDetermined";
                    if (activity != null) {
                        // The rationale check runs over the whole list, not only the missing
                        // permission.
                        for (String rationalePermission : permissions) {
                            if (activity.shouldShowRequestPermissionRationale(rationalePermission)) {
                                status = "denied";
                                break;
                            }
                        }
                    }
                    break;
                }
                // The status always goes back as a success, even when access is missing.
                succeed(callback, status);
                return;
        }
    }
}
