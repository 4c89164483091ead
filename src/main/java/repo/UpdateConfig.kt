/*
 * Turns the caller's JSON object into a UTF-8 JSON request body for configApi.getHeartConfig and
 * returns its untyped result.
 */
package repo

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

public suspend fun ConfigRepository.updateConfig(body: JSONObject): Any? {
    return configApi.getHeartConfig(body.toString().toRequestBody("application/json;charset=utf-8".toMediaType()))
}
