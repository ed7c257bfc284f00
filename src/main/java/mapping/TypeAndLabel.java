/*
 * An immutable pair. When built from ContactReader's output, label is null for every type except
 * custom.
 */
package mapping;

/** A type name such as "home" or "custom", and the label that goes with a custom type. */
public final class TypeAndLabel {
    public final String type;
    public final String label;

    public TypeAndLabel(String type, String label) {
        this.type = type;
        this.label = label;
    }
}
