/*
 * Immutable description of a referenced method: the constructor sets all five fields once, and
 * callers read them directly.
 */
package runtime;

/** What a function object refers to: the method's owner, name and signature. */
public class MethodReference {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MethodReference(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
