/*
 * Stateless helpers: they read typed options from Settings2 with a fallback value, map integer
 * codes to message templates and names, join strings, and wrap a JSONObject's text as an OkHttp
 * request body.
 */
package support

import org.json.JSONObject

import okhttp3.MediaType as ParseOptions
import okhttp3.RequestBody as JsonNode
import okhttp3.RequestBody.Companion as JsonParser
import okhttp3.RequestBody.Companion.toRequestBody

object DiagnosticHelpers {
    /**
     * The option value is cast to Int, so a value of another type throws ClassCastException.
     */
    fun readInt(settings: Settings2): Int = settings.getOption(
        Settings2.intOption,
        0
    ) as Int

    fun readBoolean(settings: Settings2): Boolean = settings.getOption(
        Settings2.booleanOption,
        false
    ) as Boolean

    /**
     * Codes 1 to 10 give templates whose %s placeholders suit String.format, and any other code
     * throws NullPointerException.
     */
    fun getMessage(code: Int): String = when (code) {
        1 -> "No member resolution should be done on captured type, it used only during constraint system resolution"
        2 -> "Scope for integer literal type (%s)"
        3 -> "Error scope for erased receiver type"
        4 -> "Scope for abbreviation %s"
        5 -> "Scope for stub type %s"
        6 -> "A scope for common supertype which is not a normal classifier"
        7 -> "Scope for error type %s"
        8 -> "Scope for unsupported type %s"
        9 -> "Error scope for class %s with arguments: %s"
        10 -> "Error resolution candidate for call %s"
        else -> throw NullPointerException()
    }

    /**
     * Uses the runtime class, so 5 with suffix "x" gives "java.lang.Integerx".
     */
    fun nameWithSuffix(number: Number, suffix: String): String =
        number::class.java.name + suffix

    fun concatTwo(a: String, b: String): String =
        a + b

    fun concatThree(a: String, b: String, c: String): String =
        a + b + c

    fun concatFour(a: String, b: String, c: String, d: String): String =
        a + b + c + d

    /**
     * Serializes obj to JSON text and wraps it as a request body with options as its media type.
     */
    fun parseJson(obj: JSONObject, parameterName: String, parser: JsonParser, options: ParseOptions): JsonNode =
        obj.toString().toRequestBody(options)

    /**
     * Codes 1 to 4 give format names, and any other code returns the text "null", not a null
     * reference.
     */
    fun imageFormatName(format: Int): String = when (format) {
        1 -> "PRIV"
        2 -> "YUV"
        3 -> "JPEG"
        4 -> "RAW"
        else -> "null"
    }

    /**
     * Falls back like imageFormatName, so codes other than 1 and 2 return "null".
     */
    fun typeKindName(kind: Int): String = when (kind) {
        1 -> "SUPERTYPE"
        2 -> "COMMON"
        else -> "null"
    }
}
