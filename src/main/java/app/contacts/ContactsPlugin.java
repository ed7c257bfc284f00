/*
 * Wires the contact handlers together and routes host calls and activity results to them. The
 * constructor builds the handlers, gives them one shared ActivityHolder and one single-thread
 * executor, and gives each screen-starting handler its own request code. It then registers every
 * handler under its method name. attach and detach set the holder's activity, and onMethodCall
 * finds a handler by name. onActivityResult matches a request code back to the handler whose
 * callback is pending and replies once.
 */
package app.contacts;

import base.BaseHandler;

import invocation.MethodCall;

import reply.ResultCallback;

import lifecycle.ActivityHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The class the host calls. It hands each method call to the handler named by its method, gives
 * the handlers the attached activity, and answers the calls that wait for a screen when the
 * activity's result comes back.
 */
public final class ContactsPlugin {
    /**
     * One thread serves all handlers, so background work, such as the contact read in
     * onActivityResult, runs one task at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final ContactIntentHandler insertHandler;
    public final ContactIntentHandler editHandler;
    public final ContactIntentHandler pickerHandler;
    public final ContactPropertiesHandler propertiesHandler;
    /**
     * Keyed by method name; a name not present gets notImplemented.
     */
    public final Map<String, BaseHandler> handlers = new HashMap<>();

    public ContactsPlugin(Context context) {
        insertHandler = new ContactIntentHandler(context, executor, 0);
        editHandler = new ContactIntentHandler(context, executor, 1);
        pickerHandler = new ContactIntentHandler(context, executor, 2);
        ContactPermissionHandler openHandler = new ContactPermissionHandler(context, executor, 0);
        ContactPermissionHandler statusHandler = new ContactPermissionHandler(context, executor, 1);
        propertiesHandler = new ContactPropertiesHandler(context, executor);
        // All handlers share one holder, so one attach or detach reaches every handler.
        insertHandler.activityHolder = editHandler.activityHolder = pickerHandler.activityHolder = activityHolder;
        openHandler.activityHolder = statusHandler.activityHolder = propertiesHandler.activityHolder = activityHolder;
        // Distinct codes let onActivityResult tell which handler started the returned screen; the
        // two permission handlers get none here.
        insertHandler.requestCode = 4101;
        editHandler.requestCode = 4102;
        pickerHandler.requestCode = 4103;
        propertiesHandler.requestCode = 4104;
        handlers.put("openInsert", insertHandler);
        handlers.put("openEdit", editHandler);
        handlers.put("openPicker", pickerHandler);
        handlers.put("openContact", openHandler);
        handlers.put("permissionStatus", statusHandler);
        handlers.put("pickContact", propertiesHandler);
    }

    public void attach(Activity activity) {
        activityHolder.activity = activity;
    }

    public void detach() {
        activityHolder.activity = null;
    }

    public void onMethodCall(MethodCall call, ResultCallback callback) {
        BaseHandler handler = handlers.get(call.method);
        if (handler != null) {
            handler.handle(call, callback);
        } else {
            callback.notImplemented();
        }
    }

    /**
     * Answers the call that waits for the screen started with this requestCode: with the id of
     * the item the screen returned, the picked contact for pickContact, or null when the screen
     * was cancelled. False for a requestCode this plug-in does not own.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result carrying a data URI yields an id, taken from the URI's last
        // path segment. A cancelled screen or missing data gives null.
        String id = resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                ? data.getData().getLastPathSegment() : null;
        for (ContactIntentHandler handler : new ContactIntentHandler[]{insertHandler, editHandler, pickerHandler}) {
            if (handler.requestCode == requestCode) {
                ResultCallback callback = handler.callback;
                // The callback is cleared before replying, so a later result with the same code
                // replies nothing.
                handler.callback = null;
                if (callback != null) {
                    handler.succeed(callback, id);
                }
                // True marks the code as handled even when no callback was waiting.
                return true;
            }
        }
        if (propertiesHandler.requestCode != requestCode) {
            return false;
        }
        ResultCallback callback = propertiesHandler.callback;
        propertiesHandler.callback = null;
        if (callback == null) {
            return true;
        }
        if (id == null) {
            propertiesHandler.succeed(callback, null);
        } else {
            // Reading the contact is a content query, so it runs on the executor, and the reply is
            // posted back through the main-looper Handler.
            executor.execute(() -> {
                Map<String, Object> contact = ContactReader.read(propertiesHandler.context.getContentResolver(), id,
                        propertiesHandler.properties);
                propertiesHandler.handler.post(() -> propertiesHandler.succeed(callback, contact));
            });
        }
        return true;
    }
}
