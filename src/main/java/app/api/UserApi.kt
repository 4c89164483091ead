/*
 * Retrofit declarations for user-related reads: intimacy details, intimacy charge progress, user
 * detail and the greeting line list. Each is a suspend POST taking a caller-encoded RequestBody.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.user.IntimacyInfo
import com.torletor.logic.http.response.user.IntimacyPopInfo
import com.torletor.logic.http.response.user.QuickChatUp
import com.torletor.logic.http.response.user.UserDetail

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Unlike the profile calls, these paths sit directly under the shared prefix with no sub-path, and
 * every reply is an ApiResponse around a typed model.
 */
interface UserApi {
    //获取亲密度详情
    @POST("v1/user/parax/intimacyInfo")
    suspend fun getIntimacyInfo(@Body body: RequestBody): ApiResponse<IntimacyInfo>

    //获取用户详情信息
    @POST("v1/user/parax/userInfo")
    suspend fun getUserInfo(@Body body: RequestBody): ApiResponse<UserDetail>

    //搭讪语列表
    @POST("v1/user/parax/userChatUp")
    suspend fun getQuickChatUp(@Body body: RequestBody): ApiResponse<QuickChatUp>

    //用户亲密度充能进度
    @POST("v1/user/parax/userIntimacyPopInfo")
    suspend fun getIntimacyPopInfo(@Body body: RequestBody): ApiResponse<IntimacyPopInfo>
}
