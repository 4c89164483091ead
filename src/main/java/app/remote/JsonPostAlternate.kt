/*
 * Serializes the given JSONObject to a JSON request body and posts it through callApi.cancel,
 * returning the result untyped.
 */
package app.remote

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun ApiHolderB.jsonPostAlternate(bodyJson: JSONObject): Any? {
    val mediaType = "application/json;charset=utf-8"
    val bodyStr = bodyJson.toString()
    // The charset in the media type makes OkHttp encode the string as UTF-8.
    val body = bodyStr.toRequestBody(mediaType.toMediaTypeOrNull())
    return callApi.cancel(body)

}
