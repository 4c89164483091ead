package app.text;

/**
 * Small string-building helpers shared by value classes' toString methods.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Appends value and then suffix to sb and returns the whole text.
     */
    public static String buildString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
