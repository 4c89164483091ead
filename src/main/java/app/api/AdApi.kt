/*
 * Defines Retrofit suspend calls for ad configuration, scene playback, rewarded-video completion,
 * reward info and revenue reporting, each posting a caller-built RequestBody.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.ad.AdConfig
import com.torletor.logic.http.response.ad.PlayAdScenesResult
import com.torletor.logic.http.response.ad.RewardVideoAdReward
import com.torletor.logic.http.response.ad.RewardVideoAdRewardInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AdApi {

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path segments in the base URL, unlike the relative paths in most other interfaces here.
     */
    @POST("/v1/user/parax/ad/config")
    suspend fun getAdConfig(@Body body: RequestBody): ApiResponse<AdConfig>

    @POST("/v1/user/parax/ad/playScenes")
    suspend fun playScenes(@Body body: RequestBody): ApiResponse<PlayAdScenesResult>

    @POST("/v1/user/parax/ad/playRewardVideoComplete")
    suspend fun playRewardVideoComplete(@Body body: RequestBody): ApiResponse<RewardVideoAdReward>

    @POST("/v1/user/parax/ad/revenue")
    suspend fun reportRevenue(@Body body: RequestBody): ApiResponse<Unit>

    @POST("/v1/user/parax/ad/rewardVideoAdRewardInfo")
    suspend fun rewardVideoAdRewardInfo(@Body body: RequestBody): ApiResponse<RewardVideoAdRewardInfo>
}
