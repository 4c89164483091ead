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

    /**
     * Appends value and then suffix to sb and returns the whole text.
     */
    public static String appendBoolean(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends value and then suffix to sb and returns the whole text.
     */
    public static String appendInt(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Answers value with prefix in front of it.
     */
    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }
}
