/*
 * Passes a caller's JSONObject, converted by DiagnosticHelpers.parseJson, to the owner's
 * listApi.getNorsaRo and returns that suspending call's untyped result.
 */
package app.remote

import app.json.ParseOptions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion as JsonParsers
import java.util.regex.Pattern
import org.json.JSONObject
import support.DiagnosticHelpers

suspend fun jsonRequestBC(owner: BlackListApi, body: JSONObject): Any? {
    val listApi = owner.listApi
    val parser = JsonParsers
    val pattern: Pattern = ParseOptions.pattern
    // Besides the body, parseJson also gets the RequestBody companion and a UTF-8 JSON media type.
    val node = DiagnosticHelpers.parseJson(body, "this.toString()", parser, "application/json;charset=utf-8".toMediaType())
    return listApi.getNorsaRo(node)
}
