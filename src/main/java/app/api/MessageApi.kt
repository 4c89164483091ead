/*
 * Declares Retrofit suspend calls for chat messages: sending, reading and unlocking private video
 * info, and reading the single-chat lock state.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.message.PrivateVideoInfo
import com.torletor.logic.http.response.message.SingleChatLock
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApi {

    @POST("v1/user/parax/message/send")
    suspend fun send(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/message/privateVideoInfo")
    suspend fun getPrivateVideoInfo(@Body body: RequestBody): ApiResponse<PrivateVideoInfo>

    /**
     * Send and unLockPrivateVideo return Unit-typed responses with no decoded payload, while the
     * other two decode data.
     */
    @POST("v1/user/parax/message/unLockPrivateVideo")
    suspend fun unLockPrivateVideo(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/message/singleLock")
    suspend fun getSingleLock(@Body body: RequestBody): ApiResponse<SingleChatLock>
}
