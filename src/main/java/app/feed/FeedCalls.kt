package app.feed

import app.remote.BlackListApi
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.BannerResponse
import com.torletor.logic.http.response.list.EncounterResponse
import com.torletor.logic.http.response.list.Like
import org.json.JSONObject
import repo.BehaviorRepository

/**
 * The feed's calls of the list and behavior APIs, in the forms the feed's actions call them.
 */

/** One page of the encounter list, narrowed by the filter [type] and [code]. */
suspend fun BlackListApi.loadEncounters(page: Int, type: Int, code: String): ApiResponse<EncounterResponse> {
    val body = JSONObject().apply {
        put("page", page)
        put("type", type)
        put("code", code)
    }
    return listApi.getEncounter(body.toJsonNode())
}

/** The feed's banners. */
suspend fun BlackListApi.bannerList(): ApiResponse<BannerResponse> =
    listApi.getBanner(JSONObject().toJsonNode())

/** Likes the user [userId]. */
suspend fun BehaviorRepository.likeUser(userId: Long): ApiResponse<Like> =
    behaviorApi.like(JSONObject().put("id", userId).toJsonNode())
