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
     * Appends a flag and then suffix to sb and returns the whole text (toString of the chat's
     * result classes).
     */
    public static String appendAndBuild(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
