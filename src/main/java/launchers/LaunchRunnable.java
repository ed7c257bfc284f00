/*
 * A runnable that starts a contacts screen on the main thread, with three untyped slots whose
 * meaning depends on kind. The slots are cast to the types each kind expects only when run
 * executes, so a mismatched argument throws ClassCastException at that point. Kind 5 needs no
 * screen result. Kind 6's answer arrives later through ContactsPlugin.onActivityResult. Any other
 * kind does nothing.
 */
package launchers;

import app.contacts.ContactIntentHandler;

import base.BaseHandler;

import reply.ResultCallback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Launches a contacts screen on the main thread. Kind 5 (activity, contact URI, handler,
 * callback) views the contact and replies null at once. Kind 6 (activity, ContactIntentHandler,
 * MIME type, call) opens the picker for that type; the result comes back with the handler's
 * requestCode.
 */
public final class LaunchRunnable implements Runnable {
    public final Activity activity;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LaunchRunnable(Activity activity, Object first, Object second, Object third, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                // startActivity waits for no result, so the null reply follows at once, while the
                // contact is still on screen.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, (Uri) first));
                ((BaseHandler) second).succeed((ResultCallback) third, null);
                break;
            case 6:
                Intent intent = new Intent(Intent.ACTION_PICK);
                // setType limits the picker to the given MIME type. The picked URI's last path
                // segment later becomes the reply id.
                intent.setType((String) second);
                activity.startActivityForResult(intent, ((ContactIntentHandler) first).requestCode);
                break;
        }
    }
}
