package app.call.action

import app.api.BehaviorApi
import app.api.GiftApi
import app.api.UserApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import app.remote.ApiHolderB
import app.remote.ImageLoader
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.CallDetail
import com.torletor.logic.http.response.call.EvaluateResponse
import com.torletor.logic.http.response.call.HeartState
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.logic.http.response.list.GiftResponse
import com.torletor.logic.http.response.product.DeviceFunctionInfoResponse
import com.torletor.logic.http.response.user.UserDetail
import org.json.JSONObject

/**
 * The call screen's requests. CallViewModel's repositories (callApi, channelApi, rtcApi, userApi,
 * deviceApi, callStateApi) are ApiHolderB instances; a failed request comes back as a failed
 * ApiResponse.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> post(block: suspend () -> ApiResponse<T>): ApiResponse<T> =
    ApiCallWrapper.call(block) as ApiResponse<T>

private fun body(vararg pairs: Pair<String, Any?>): JSONObject =
    ImageLoader.newJsonObject().apply { pairs.forEach { put(it.first, it.second) } }

/** userInfo of the other side of the call. */
suspend fun ApiHolderB.getUserDetail(userId: Long): ApiResponse<UserDetail> = post {
    CoroutineUtils.createService(UserApi::class.java).getUserInfo(body("id" to userId).toJsonNode())
}

/** behavior/like of the other side. */
suspend fun ApiHolderB.like(userId: Long) = post {
    CoroutineUtils.createService(BehaviorApi::class.java).like(body("anchor_id" to userId).toJsonNode())
}

/** behavior/unlike of the other side. */
suspend fun ApiHolderB.unlike(userId: Long) = post {
    CoroutineUtils.createService(BehaviorApi::class.java).unlike(body("anchor_id" to userId).toJsonNode())
}

/** The 2 s heartbeat of a connected call (call/check): its state and pay info. */
suspend fun ApiHolderB.heartbeat(channelName: String): ApiResponse<HeartState> = post {
    callApi.check(body("channel_name" to channelName).toJsonNode())
}

/** call/stop: the user hangs up a connected call. */
suspend fun ApiHolderB.stopCall(channelName: String, reason: String?) = post {
    callApi.stop(body("channel_name" to channelName, "reason" to reason).toJsonNode())
}

/** gift/send to the other side of the call. */
suspend fun ApiHolderB.sendGift(receiveId: Long, gift: GiftItem): ApiResponse<GiftResponse> = post {
    CoroutineUtils.createService(GiftApi::class.java).sendGift(
        body("anchor_id" to receiveId, "gift_id" to (gift.gift?.id ?: gift.giftId), "count" to gift.giftCount)
            .toJsonNode()
    )
}

/** call/deviceFunction: the camera and microphone functions that may need unlocking. */
suspend fun ApiHolderB.getDeviceFunctionInfo(): ApiResponse<DeviceFunctionInfoResponse> = post {
    productApi.getDeviceFunction(body().toJsonNode())
}

/** call/unlockDeviceFunction of one function. */
suspend fun ApiHolderB.unlockDeviceFunction(id: Any?) = post {
    productApi.unlockDeviceFunction(body("id" to id).toJsonNode())
}

/** message/send of a gift's payload, which confirms the gift to the other side. */
suspend fun ApiHolderB.confirmGift(payload: String) = post {
    messageApi.value.send(body("payload" to payload).toJsonNode())
}

/** call/close of the call's channel. */
suspend fun ApiHolderB.leaveChannel(channelName: String) = post {
    callApi.close(body("channel_name" to channelName).toJsonNode())
}

/** call/detail of a finished call: its duration, coins, and who called whom. */
suspend fun ApiHolderB.getCallDetail(project: String): ApiResponse<CallDetail> = post {
    callApi.getDetail(body("project" to project).toJsonNode())
}

/** call/evaluateList: the good and bad tags a call can be rated with. */
suspend fun ApiHolderB.getEvaluates(): ApiResponse<EvaluateResponse> = post {
    callApi.evaluateList(body().toJsonNode())
}

/** call/evaluate: the user's rating of the other side of a call. */
suspend fun ApiHolderB.markRequestCall(params: JSONObject) = post {
    callApi.evaluate(params.toJsonNode())
}
