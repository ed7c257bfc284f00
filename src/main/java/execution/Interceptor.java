/*
 * Fixes every interceptor's key to one shared key, so a context holds at most one interceptor.
 */
package execution;

/** The element under InterceptorKey, kept outermost when elements are merged. */
public interface Interceptor extends ContextElement {
    @Override
    default Object getKey() {
        return InterceptorKey.INSTANCE;
    }
}
