/*
 * A runnable that starts a screen for a handler when it runs on the main thread. kind picks the
 * action, and the handler is held as Object and cast only inside that case. Any kind without a
 * case returns without effect.
 */
package base;

import app.contacts.ContactPropertiesHandler;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * Runs a screen request on the main thread for the handler it was given. Kind 6 opens the contact
 * picker for ContactPropertiesHandler, whose requestCode the result comes back with.
 */
public final class HandlerTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Object handler;

    public HandlerTask(int kind, Activity activity, Object handler) {
        this.kind = kind;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // The handler's requestCode is read when run executes, not when the task is built,
                // so the result comes back under the code set at launch time.
                activity.startActivityForResult(intent, ((ContactPropertiesHandler) handler).requestCode);
                break;
        }
    }
}
