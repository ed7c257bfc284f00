/*
 * An element is its own one-entry context: get returns the element for its own key, and without on
 * that key leaves EmptyContext.
 */
package execution;

/** One element under its key: a context of one. */
public interface ContextElement extends ExecutionContext {
    Object getKey();

    @Override
    default ContextElement get(Object key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default ExecutionContext without(Object key) {
        return getKey().equals(key) ? EmptyContext.INSTANCE : this;
    }
}
