package app.remote

import app.api.GiftApi
import app.api.MessageApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.logic.http.response.list.GiftResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The chat's sending requests: a message's JSON to message/send, and a gift to gift/send (whose
 * answer carries the gift message's payload). kind tells the pools apart (3 messages, 2 gifts).
 */
class ApiHolder(private val kind: Int) {
    // Asked of CoroutineUtils each time, which keeps one of each: MediaUploader holds these pools
    // for the whole process.
    private val messageApi: MessageApi get() = CoroutineUtils.createService(MessageApi::class.java)
    private val giftApi: GiftApi get() = CoroutineUtils.createService(GiftApi::class.java)

    // A failed call comes back as a failed response: the message is then marked failed.
    suspend fun sendJson(json: String): ApiResponse<Unit> = ApiCallWrapper.safeCall {
        messageApi.send(json.toRequestBody("application/json;charset=utf-8".toMediaType()))
    }

    suspend fun sendGift(receiveId: Long, gift: GiftItem): ApiResponse<GiftResponse> {
        val body = JSONObject()
        body.put("receive_id", receiveId)
        // The panel's pick carries the gift itself; giftId is filled only by a free gift's return.
        body.put("gift_id", gift.gift?.id ?: gift.giftId)
        body.put("count", gift.giftCount)
        return ApiCallWrapper.safeCall {
            giftApi.sendGift(body.toString().toRequestBody("application/json;charset=utf-8".toMediaType()))
        }
    }
}
