package app.util;

/**
 * Text helpers.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /** The text without its leading and trailing whitespace. */
    public static CharSequence trimText(CharSequence text) {
        return text.toString().trim();
    }
}
