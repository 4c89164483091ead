/*
 * Turns the caller's JSON object into a UTF-8 JSON request body for profileApi.updateProfile and
 * returns its untyped result.
 */
package repo

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

public suspend fun ProfileRepository.saveProfile(body: JSONObject): Any? {
    return profileApi.updateProfile(body.toString().toRequestBody("application/json;charset=utf-8".toMediaType()))
}
