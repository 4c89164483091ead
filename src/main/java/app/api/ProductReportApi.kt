/*
 * Retrofit declarations for two report calls; each suspend method POSTs a caller-built RequestBody
 * and expects an ApiResponse carrying no data.
 */
package app.api

import com.torletor.http.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface ProductReportApi {
    // 不足提币弹窗-返回
    @POST("v1/user/parax/product/closeCoinLessWindow")
    suspend fun closeCoinLessWindow(@Body body: RequestBody): ApiResponse<Unit>

    // 动态气泡弹窗-使用上报
    @POST("v1/user/parax/report/dynamicDialogUse")
    suspend fun reportDynamicDialogUse(@Body body: RequestBody): ApiResponse<Unit>
}
