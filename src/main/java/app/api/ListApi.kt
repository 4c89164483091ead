/*
 * Declares Retrofit suspend calls that fetch the app's lists: feed filter, likes received, own
 * likes, videos, matches, encounters, the black list, banners and the dayReward endpoint. Each
 * posts a caller-built RequestBody and decodes its own response type inside ApiResponse, so a new
 * list needs both a path here and a matching response class.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.BannerResponse
import com.torletor.logic.http.response.list.BlackListResponse
import com.torletor.logic.http.response.list.NorsaRoResponse
import com.torletor.logic.http.response.list.EncounterResponse
import com.torletor.logic.http.response.list.FeedFilterResponse
import com.torletor.logic.http.response.list.LikeMeResponse
import com.torletor.logic.http.response.list.MatchResponse
import com.torletor.logic.http.response.list.MyLikeResponse
import com.torletor.logic.http.response.list.VideoListResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ListApi {
    @POST("v1/user/parax/list/filter")
    suspend fun getFilter(@Body body: RequestBody): ApiResponse<FeedFilterResponse>

    @POST("v1/user/parax/list/likeMe")
    suspend fun getLikeMe(@Body body: RequestBody): ApiResponse<LikeMeResponse>

    /**
     * The dayReward path is exposed as getNorsaRo and decodes to NorsaRoResponse, so the method
     * name does not follow the path.
     */
    @POST("v1/user/parax/list/dayReward")
    suspend fun getNorsaRo(@Body body: RequestBody): ApiResponse<NorsaRoResponse>

    @POST("v1/user/parax/list/myLike")
    suspend fun getMyLike(@Body body: RequestBody): ApiResponse<MyLikeResponse>

    @POST("v1/user/parax/list/video")
    suspend fun getVideoList(@Body body: RequestBody): ApiResponse<VideoListResponse>

    @POST("v1/user/parax/list/match")
    suspend fun getMatchList(@Body body: RequestBody): ApiResponse<MatchResponse>

    @POST("v1/user/parax/list/encounter")
    suspend fun getEncounter(@Body body: RequestBody): ApiResponse<EncounterResponse>

    @POST("v1/user/parax/list/black")
    suspend fun getBlackList(@Body body: RequestBody): ApiResponse<BlackListResponse>

    @POST("v1/user/parax/list/banner")
    suspend fun getBanner(@Body body: RequestBody): ApiResponse<BannerResponse>
}
