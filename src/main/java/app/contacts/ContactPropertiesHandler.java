/*
 * Stores the requested contact property names and the callback in fields, then posts a HandlerTask
 * with code 6, the activity and this handler. With no activity it fails the callback and leaves
 * both fields unchanged.
 */
package app.contacts;

import base.BaseHandler;
import base.HandlerTask;

import invocation.MethodCall;

import reply.ResultCallback;

import lifecycle.ActivityHolder;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ContactPropertiesHandler extends BaseHandler {
    public ActivityHolder activityHolder;
    /**
     * A raw Set, refilled on each call with the string names from "properties" in their first-seen
     * order. Duplicates collapse because it is a LinkedHashSet.
     */
    public Set properties;
    public ResultCallback callback;
    public int requestCode;

    public ContactPropertiesHandler(Context context, ExecutorService executor) {
        super(context, executor);
    }

    @Override
    public final void handle(MethodCall call, final ResultCallback callback) {
        Activity activity;
        // The callback field is set before the arguments are read, so it changes even if casting
        // "properties" to List throws.
        if (activityHolder != null && (activity = activityHolder.activity) != null) {
            this.callback = callback;
            List requested = (List) call.argument("properties");
            ArrayList names = null;
            if (requested != null) {
                // entries that are not strings are skipped
                names = new ArrayList();
                for (Object property : requested) {
                    if (property instanceof String) {
                        names.add((String) property);
                    }
                }
            }
            // A missing "properties" argument yields the empty set, while a present list, even an
            // empty one, goes into a LinkedHashSet.
            this.properties = names != null ? new LinkedHashSet(names) : Collections.emptySet();
            // Both fields must be set before posting, because the task receives this handler and
            // not the values themselves.
            this.handler.post(new HandlerTask(6, activity, this));
        } else {
            fail(callback, "No activity available");
        }
    }
}
