/*
 * Declares Retrofit suspend calls that fetch the agora, global, heart and official-account
 * configs, each posting a caller-built RequestBody to a path relative to the base URL.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.config.AgoraConfig
import com.torletor.logic.http.response.config.GlobalConfig
import com.torletor.logic.http.response.config.HeartResponse
import com.torletor.logic.http.response.config.OfficialAccount
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigApi {
    /**
     * Every call is a POST, so even these fetches send a body.
     */
    @POST("v1/user/parax/config/agora")
    suspend fun getAgoraConfig(@Body body: RequestBody): ApiResponse<AgoraConfig>

    @POST("v1/user/parax/config/global")
    suspend fun getGlobalConfig(@Body body: RequestBody): ApiResponse<GlobalConfig>

    @POST("v1/user/parax/config/heart")
    suspend fun getHeartConfig(@Body body: RequestBody): ApiResponse<HeartResponse>

    @POST("v1/user/parax/config/officialAccount")
    suspend fun getOfficialAccountConfig(@Body body: RequestBody): ApiResponse<OfficialAccount>
}
