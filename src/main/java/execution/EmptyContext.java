/*
 * The end of every chain: lookups find nothing and removals return the same shared instance.
 */
package execution;

/** The context with no elements. */
public final class EmptyContext implements ExecutionContext {
    /**
     * The sole instance, so ContextChain can test for an empty rest with ==.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextElement get(Object key) {
        return null;
    }

    @Override
    public ExecutionContext without(Object key) {
        return this;
    }
}
