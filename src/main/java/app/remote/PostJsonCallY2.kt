/*
 * Encodes the JSONObject as a UTF-8 JSON request body, passes it to getUploadConfig on the client
 * from UploadService.getClient() and returns that result.
 */
package app.remote

import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postJsonCallY2(body: JSONObject): Any? {
        val anchor = body.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return UploadService.getClient().getUploadConfig(anchor)
    }
