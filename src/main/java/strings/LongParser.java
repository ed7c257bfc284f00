/*
 * Turns text into a Long without letting bad input throw.
 */
package strings;

public final class LongParser {
    private LongParser() {
    }

    /** The text as a Long, or null when it is not a whole number in the range of a long. */
    public static Long parseOrNull(String text) {
        try {
            // Null text, "12x" or a number beyond the long range all make parseLong throw
            // NumberFormatException, and each of these gives null.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
