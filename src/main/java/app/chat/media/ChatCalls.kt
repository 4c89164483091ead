package app.chat.media

import app.api.UserApi
import app.call.util.CoroutineUtils
import app.remote.ApiHolderB
import app.remote.ApiHolderC
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.user.UserDetail
import org.json.JSONObject

/** The profile of the user [userId] (UserApi userInfo). */
suspend fun ApiHolderB.getUserDetail(userId: Long): ApiResponse<UserDetail> =
    CoroutineUtils.createService(UserApi::class.java).getUserInfo(JSONObject().put("id", userId).toJsonNode())

/** Reports the user [peerId] for [reason] (BehaviorApi behavior/report). */
suspend fun ApiHolderC.reportUser(peerId: Long, reason: String): ApiResponse<Unit> =
    behaviorApi.report(JSONObject().put("id", peerId).put("reason", reason).toJsonNode())
