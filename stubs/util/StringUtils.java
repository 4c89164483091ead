// Stand-in for a string helper that R8 outlined from the Kwai ads SDK (not served) into util.StringUtils:
// appends an int and a char to a builder and gives the text.
package util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String appendIntChar(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
