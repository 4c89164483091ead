/*
 * Reads the owner's reportApi through .value on each call, gives reportDynamicDialogUse the body
 * converted by DiagnosticHelpers.parseJson, and returns its untyped result.
 */
package app.remote

import app.json.ParseOptions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion as JsonParsers
import java.util.regex.Pattern
import org.json.JSONObject
import support.DiagnosticHelpers

suspend fun jsonRequestKB(owner: ApiHolderB, body: JSONObject): Any? {
    val reportApi = owner.reportApi.value
    val parser = JsonParsers
    val pattern: Pattern = ParseOptions.pattern
    // Besides the body, parseJson also gets the RequestBody companion and a UTF-8 JSON media type.
    val node = DiagnosticHelpers.parseJson(body, "this.toString()", parser, "application/json;charset=utf-8".toMediaType())
    return reportApi.reportDynamicDialogUse(node)
}
