/*
 * Keeps the activity, target and handler needed to open a contacts screen, so the start can be
 * posted and run later; run reads the request code from the handler and chooses the start by kind.
 */
package runnables;

import app.contacts.ContactIntentHandler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts a contacts screen for a result on the main thread. Kind 6 starts the given insert
 * intent, kind 7 the edit screen of the given contact URI; the result comes back with the
 * ContactIntentHandler's requestCode.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    /**
     * An Intent for kind 6 and a Uri for kind 7; run casts it to match.
     */
    public final Object target;
    public final Object handler;
    public final int kind;

    public ActivityRunnable(Activity activity, Object target, Object handler, int kind) {
        this.activity = activity;
        this.target = target;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The handler must be a ContactIntentHandler, or this cast throws ClassCastException
        // before any screen starts.
        int requestCode = ((ContactIntentHandler) handler).requestCode;
        // Any kind other than 6 or 7 starts nothing.
        switch (kind) {
            case 6:
                activity.startActivityForResult((Intent) target, requestCode);
                break;
            case 7:
                activity.startActivityForResult(new Intent(Intent.ACTION_EDIT, (Uri) target), requestCode);
                break;
        }
    }
}
