/*
 * Base of every handler. It holds what a handler needs to work off the main thread and to reply on
 * it. A subclass's handle answers one call and replies through succeed or fail, which forward to
 * the callback. The handlers in ContactsPlugin share the executor, and each posts results through
 * its own main-looper Handler.
 */
package base;

import invocation.MethodCall;

import reply.ResultCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * Common part of the handlers: the context, the executor shared by all handlers and a Handler on
 * the main looper that runnables are posted to. Subclasses answer one method call each.
 */
public abstract class BaseHandler {
    public final Context context;
    public final ExecutorService executor;
    public final Handler handler;

    public BaseHandler(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        // Bound to the main looper whatever thread constructs the handler, so posted runnables
        // always run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public abstract void handle(MethodCall call, ResultCallback callback);

    /** Replies an error whose message is the given one. */
    public final void fail(ResultCallback callback, String message) {
        // Every failure uses the same code "error" with no details; only the message varies.
        callback.error("error", message, null);
    }

    public final void succeed(ResultCallback callback, Object value) {
        callback.success(value);
    }
}
