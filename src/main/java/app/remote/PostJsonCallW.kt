/*
 * Encodes the JSONObject as UTF-8 JSON text in an OkHttp request body, passes it to
 * callApi.getDetail and returns that result.
 */
package app.remote

import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postJsonCallW(api: ApiHolderB, body: JSONObject): Any? {
        val anchor = body.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return api.callApi.getDetail(anchor)
    }
