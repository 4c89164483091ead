package app.remote

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.behavior.ClickAnchorResponse
import com.torletor.logic.http.response.behavior.SayHiResponse
import com.torletor.logic.http.response.list.BannerResponse
import com.torletor.logic.http.response.list.FeedFilterResponse
import org.json.JSONObject
import repo.BehaviorRepository

/**
 * The feed's requests of the list and behavior APIs, as callables for ApiCallWrapper.call.
 */

/** The filter criteria request, for ApiCallWrapper.call. */
fun FeedFilterRequest(repository: BlackListApi, requestForm: JSONObject): suspend () -> ApiResponse<FeedFilterResponse> =
    { repository.listApi.getFilter(requestForm.toJsonNode()) }

/** The banner request, for ApiCallWrapper.call. */
fun BannerListRequest(repository: BlackListApi, requestForm: JSONObject): suspend () -> ApiResponse<BannerResponse> =
    { repository.listApi.getBanner(requestForm.toJsonNode()) }

/** The say-hi request, for ApiCallWrapper.call. */
fun SayHiRequest(settings: BehaviorRepository, requestForm: JSONObject): suspend () -> ApiResponse<SayHiResponse> =
    { settings.behaviorApi.sayHi(requestForm.toJsonNode()) }

/** The click-anchor report, for ApiCallWrapper.call. */
fun SendJsonCE(api: BehaviorRepository, body: JSONObject): suspend () -> ApiResponse<ClickAnchorResponse> =
    { api.behaviorApi.clickAnchor(body.toJsonNode()) }
