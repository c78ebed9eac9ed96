/*
 * Static helpers that build strings with a StringBuilder or by concatenation.
 */
package app.util.text;

/**
 * String building of the rows' toString and messages.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends to the caller's builder and returns all of its text so far, so the builder keeps
     * growing across calls.
     */
    public static String appendString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Gives the same text as builder plus appendInt, without a builder.
     */
    public static String concatInt(String start, int value, String end) {
        return start + value + end;
    }
}
