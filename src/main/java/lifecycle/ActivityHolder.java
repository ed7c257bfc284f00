/*
 * A mutable box, so every handler holding it sees attach and detach at once.
 */
package lifecycle;

import android.app.Activity;

/** The activity the host has attached, shared by all handlers; null while none is attached. */
public final class ActivityHolder {
    public Activity activity;
}
