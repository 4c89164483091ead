/*
 * Retrofit declarations for fetching upload settings and translating text, both POSTs answered in
 * ApiResponse, plus one PUT to an arbitrary address.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.tool.Translate
import com.torletor.logic.http.response.tool.UploadConfig

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

import okhttp3.RequestBody

interface ToolApi {
    // 上传图片配置
    @POST("v1/user/parax/tool/uploadFile")
    suspend fun getUploadConfig(@Body body: RequestBody): ApiResponse<UploadConfig>

    // 文本翻译
    @POST("v1/user/parax/tool/translate")
    suspend fun translate(@Body body: RequestBody): ApiResponse<Translate>

    // 带自定义请求头向指定地址发送 PUT 请求
    @PUT
    suspend fun requestUrl(@HeaderMap headers: Map<String, String>, @Url url: String, @Body body: RequestBody): Response<Unit>
}
