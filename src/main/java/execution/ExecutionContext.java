package execution;

/** A set of elements, at most one for each key. */
public interface ExecutionContext {
    /** The element under the key, or null. */
    ContextElement get(Object key);

    /** This context without the element under the key. */
    ExecutionContext without(Object key);
}
