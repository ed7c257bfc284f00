// Stand-in for the host framework's method call type, which cannot be had here: a method name
// and the arguments map that the host app sends with it.
package invocation;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Map arguments;

    public MethodCall(String method, Map arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under the key, or null when there is none. */
    public Object argument(String key) {
        return arguments != null ? arguments.get(key) : null;
    }
}
