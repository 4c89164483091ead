/*
 * Encodes the JSONObject as UTF-8 JSON text in an OkHttp request body, passes it to
 * profileApi.bindInviteCode and returns that result unchanged.
 */
package app.remote

import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postJsonCallW1(api: ApiHolderD, body: JSONObject): Any? {
        val anchor = body.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return api.profileApi.bindInviteCode(anchor)
    }
