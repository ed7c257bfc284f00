/*
 * Trims text through String.strip, which also removes Unicode white space.
 */
package strings;

public final class Trimmer {
    private Trimmer() {
    }

    /** The text without leading and trailing white space. */
    public static CharSequence trim(CharSequence text) {
        return text.toString().strip();
    }
}
