/*
 * Retrofit declarations for three list reads: the main list, the joined-items list and banner
 * images, each a suspend POST taking a caller-encoded RequestBody.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.BannerResponse
import com.torletor.logic.http.response.yx.YxNotifyResponse
import com.torletor.logic.http.response.yx.YxResponse

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Each reply arrives wrapped in ApiResponse; the banner model comes from the list package, not the
 * yx one.
 */
interface YxApi {
    // 游学 - 获取列表数据
    @POST("v1/user/parax/yx/list")
    suspend fun getYxList(
        @Body body: RequestBody
    ): ApiResponse<YxResponse>

    // 游学 - 获取“我参加的”列表
    @POST("v1/user/parax/yx/notify_list")
    suspend fun getYxNotifyList(
        @Body body: RequestBody
    ): ApiResponse<YxNotifyResponse>

    // 游学 - 获取banner列表图
    @POST("v1/user/parax/yx/banner")
    suspend fun getBanner(
        @Body body: RequestBody
    ): ApiResponse<BannerResponse>

}
