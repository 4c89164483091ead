/*
 * Reads the session's toolApi through .value on each call, gives translate the body converted by
 * DiagnosticHelpers.parseJson, and returns its untyped result.
 */
package app.remote

import app.json.ParseOptions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion as JsonParsers
import java.util.regex.Pattern
import org.json.JSONObject
import support.DiagnosticHelpers

suspend fun jsonRequestWB(owner: RemoteSession, body: JSONObject): Any? {
    val toolApi = owner.toolApi.value
    val parser = JsonParsers
    val pattern: Pattern = ParseOptions.pattern
    // Besides the body, parseJson also gets the RequestBody companion and a UTF-8 JSON media type.
    val node = DiagnosticHelpers.parseJson(body, "this.toString()", parser, "application/json;charset=utf-8".toMediaType())
    return toolApi.translate(node)
}
