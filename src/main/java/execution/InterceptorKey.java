/*
 * Singleton key object. It has no equals override, so keys match only by identity.
 */
package execution;

public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }
}
