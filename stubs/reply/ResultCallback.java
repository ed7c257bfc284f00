// Stand-in for the host framework's reply type, which cannot be had here: each method call gets
// exactly one of these answers.
package reply;

public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
