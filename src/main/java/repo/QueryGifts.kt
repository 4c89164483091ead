/*
 * Turns the caller's JSON object into a UTF-8 JSON request body for giftApi.getGiftList and
 * returns its untyped result.
 */
package repo

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

public suspend fun GiftRepository.queryGifts(body: JSONObject): Any? {
    return giftApi.getGiftList(body.toString().toRequestBody("application/json;charset=utf-8".toMediaType()))
}
