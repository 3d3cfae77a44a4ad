package util.text;

/**
 * String builders for code that assembles text piece by piece.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** A builder that starts with the two texts, one after the other. */
    public static StringBuilder newBuilderJoined(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
