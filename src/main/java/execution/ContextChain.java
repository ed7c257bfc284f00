/*
 * A persistent linked list of context elements. Each chain puts one element in front of a shorter
 * context, and get and without recurse toward EmptyContext.
 */
package execution;

/** An element in front of the rest of a context; get and without look through the whole chain. */
public final class ContextChain implements ExecutionContext {
    public final ContextElement element;
    public final ExecutionContext rest;

    public ContextChain(ContextElement element, ExecutionContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public ContextElement get(Object key) {
        ContextElement found = element.get(key);
        return found != null ? found : rest.get(key);
    }

    @Override
    public ExecutionContext without(Object key) {
        // Removing the front element returns rest itself, with no copy.
        if (element.get(key) != null) {
            return rest;
        }
        ExecutionContext remaining = rest.without(key);
        // When nothing below changed, the same chain is returned, so callers can detect no change
        // by reference.
        if (remaining == rest) {
            return this;
        }
        // A chain whose rest became empty collapses to the bare element. For example, removing B's
        // key from A in front of B gives A itself.
        return remaining == EmptyContext.INSTANCE ? element : new ContextChain(element, remaining);
    }
}
