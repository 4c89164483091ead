package app.text;

/**
 * The tail of the generated toString methods: appends the last field and the closing text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
