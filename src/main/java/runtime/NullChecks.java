/*
 * Static null guards that fail at once with a NullPointerException whose message names the
 * offending parameter or expression.
 */
package runtime;

public final class NullChecks {
    /**
     * Private, so the class is used only through its static methods.
     */
    private NullChecks() {
    }

    /** Throws NullPointerException naming the parameter when it is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException naming the expression when its result is null. */
    public static void checkResult(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
