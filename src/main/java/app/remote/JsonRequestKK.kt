package app.remote

import app.json.JsonParsers
import app.json.ParseOptions
import app.media.MediaTypes
import java.util.regex.Pattern
import org.json.JSONObject
import support.DiagnosticHelpers

/**
 * Serializes the JSON body with a UTF-8 JSON media type, then asks the product api for a count.
 */
suspend fun jsonRequestKK(owner: ApiHolderB, body: JSONObject): Any? {
    val productApi = owner.productApi
    val parser = JsonParsers
    val pattern: Pattern = ParseOptions.pattern
    val node = DiagnosticHelpers.parseJson(body, "this.toString()", parser, MediaTypes.parse("application/json;charset=utf-8"))
    return productApi.fetchProductCount(node)
}
