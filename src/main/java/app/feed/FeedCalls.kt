package app.feed

import app.api.UserApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import com.torletor.logic.http.response.user.UserDetail

import app.remote.ApiHolderB
import app.remote.ApiHolderC
import com.torletor.logic.http.response.call.MatchSelectorResponse
import com.torletor.logic.http.response.product.DeviceFunctionInfoResponse
import app.remote.BlackListApi
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.BannerResponse
import com.torletor.logic.http.response.list.EncounterResponse
import com.torletor.logic.http.response.list.Like
import com.torletor.logic.http.response.list.LikeMeResponse
import com.torletor.logic.http.response.list.MatchResponse
import com.torletor.logic.http.response.list.MyLikeResponse
import com.torletor.logic.http.response.list.VideoListResponse
import org.json.JSONObject
import repo.BehaviorRepository

/**
 * The feed's calls of the list and behavior APIs, in the forms the feed's actions call them. Each
 * goes through ApiCallWrapper, as the call screen's copies do (CallApis): the actions run in
 * viewModelScope with no handler, so a network failure must come back as a failed ApiResponse, and
 * the server's pop codes (20100, ...) must reach the response listener.
 */

/** One page of the encounter list, narrowed by the filter [type] and [code]. */
suspend fun BlackListApi.loadEncounters(page: Int, type: Int, code: String): ApiResponse<EncounterResponse> {
    val body = JSONObject().apply {
        put("page", page)
        put("type", type)
        put("code", code)
    }
    return ApiCallWrapper.safeCall { listApi.getEncounter(body.toJsonNode()) }
}

/** The feed's banners. */
suspend fun BlackListApi.bannerList(): ApiResponse<BannerResponse> =
    ApiCallWrapper.safeCall { listApi.getBanner(JSONObject().toJsonNode()) }

/** Likes the user [userId]. */
suspend fun BehaviorRepository.likeUser(userId: Long): ApiResponse<Like> =
    ApiCallWrapper.safeCall { behaviorApi.like(JSONObject().put("id", userId).toJsonNode()) }

/** One page of the video feed. */
suspend fun BlackListApi.videoList(page: Int): ApiResponse<VideoListResponse> =
    ApiCallWrapper.safeCall { listApi.getVideoList(JSONObject().put("page", page).toJsonNode()) }

/** Blocks the user [userId]. */
suspend fun ApiHolderC.blockUser(userId: Long): ApiResponse<Unit> =
    ApiCallWrapper.safeCall { behaviorApi.block(JSONObject().put("id", userId).toJsonNode()) }

/** Unblocks the user [userId]. */
suspend fun ApiHolderC.unblockUser(userId: Long): ApiResponse<Unit> =
    ApiCallWrapper.safeCall { behaviorApi.unblock(JSONObject().put("id", userId).toJsonNode()) }

/** The mutual-like (match) list, with the body that [body] fills in. */
suspend fun BlackListApi.postMatchList(body: JSONObject.() -> Unit): ApiResponse<MatchResponse> =
    ApiCallWrapper.safeCall { listApi.getMatchList(JSONObject().apply(body).toJsonNode()) }

/** The list of users the user liked, with the body that [body] fills in. */
suspend fun BlackListApi.postMyLikeList(body: JSONObject.() -> Unit): ApiResponse<MyLikeResponse> =
    ApiCallWrapper.safeCall { listApi.getMyLike(JSONObject().apply(body).toJsonNode()) }

/** The list of users who like the user, with the body that [body] fills in. */
suspend fun BlackListApi.postLikeMeList(body: JSONObject.() -> Unit): ApiResponse<LikeMeResponse> =
    ApiCallWrapper.safeCall { listApi.getLikeMe(JSONObject().apply(body).toJsonNode()) }

/** The device functions (camera off, camera switch, mute) and whether each is unlocked. */
suspend fun ApiHolderB.deviceFunctionInfo(): ApiResponse<DeviceFunctionInfoResponse> =
    ApiCallWrapper.safeCall { productApi.getDeviceFunction(JSONObject().toJsonNode()) }

/** Unlocks a device function; [body] names it by id. */
suspend fun ApiHolderB.unlockDeviceFunction(body: JSONObject): ApiResponse<Unit> =
    ApiCallWrapper.safeCall { productApi.unlockDeviceFunction(body.toJsonNode()) }

/** The match types the match tab offers. */
suspend fun ApiHolderB.matchSelectors(body: JSONObject): ApiResponse<MatchSelectorResponse> =
    ApiCallWrapper.safeCall { callApi.matchType(body.toJsonNode()) }

/** Takes back the like of the user [userId]. */
suspend fun BehaviorRepository.unlikeUser(userId: Long): ApiResponse<Like> =
    ApiCallWrapper.safeCall { behaviorApi.unlike(JSONObject().put("id", userId).toJsonNode()) }

/** Blocks the user [userId] (the anchor page's block). */
suspend fun BehaviorRepository.verifyUser(userId: Long): ApiResponse<Unit> =
    ApiCallWrapper.safeCall { behaviorApi.block(JSONObject().put("id", userId).toJsonNode()) }

/** Reports the user [userId] for [reason]. */
suspend fun BehaviorRepository.reportUser(userId: Long, reason: String): ApiResponse<Unit> =
    ApiCallWrapper.safeCall { behaviorApi.report(JSONObject().put("id", userId).put("reason", reason).toJsonNode()) }

/** The detail of the user [userId] (its profile, album, tags and certifications). */
suspend fun ApiHolderB.loadUserDetail(userId: Long): ApiResponse<UserDetail> =
    ApiCallWrapper.safeCall {
        CoroutineUtils.createService(UserApi::class.java).getUserInfo(JSONObject().put("id", userId).toJsonNode())
    }
