package app.text;

/**
 * Small string-building helpers: the tail of the generated toString methods, which appends the last field
 * and the closing text and returns the whole text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String buildString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Answers value with prefix in front of it.
     */
    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }

    /**
     * A price with its currency unit in front, such as "$" and "4.99" giving "$4.99"; a missing part
     * counts as empty.
     */
    public static String formatPrice(String unit, String price) {
        return (unit == null ? "" : unit) + (price == null ? "" : price);
    }
}
