/*
 * Declares Retrofit suspend calls for actions toward another user: block, report, like, unlike,
 * unblock, clicking an anchor, saying hi, signing and adding coins. Every body is a ready-made
 * RequestBody that Retrofit sends unchanged, so callers own its serialisation.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.behavior.ClickAnchorResponse
import com.torletor.logic.http.response.behavior.SayHiResponse
import com.torletor.logic.http.response.behavior.SignNorsaRo
import com.torletor.logic.http.response.list.Like
import com.torletor.logic.http.response.list.UnlockData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BehaviorApi {
    /**
     * Block, report and unblock are typed with Unit, so the caller gets no decoded payload, only
     * the ApiResponse wrapper.
     */
    @POST("v1/user/parax/behavior/block")
    suspend fun block(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/behavior/report")
    suspend fun report(@Body body: RequestBody): ApiResponse<Unit>

    /**
     * Decodes to the same Like type as like below.
     */
    @POST("v1/user/parax/behavior/unlike")
    suspend fun unlike(@Body body: RequestBody): ApiResponse<Like>

    @POST("v1/user/parax/behavior/unblock")
    suspend fun unblock(@Body body: RequestBody): ApiResponse<Unit>

    @POST("v1/user/parax/behavior/clickAnchor")
    suspend fun clickAnchor(@Body body: RequestBody): ApiResponse<ClickAnchorResponse>

    @POST("v1/user/parax/behavior/sayHi")
    suspend fun sayHi(@Body body: RequestBody): ApiResponse<SayHiResponse>

    /**
     * Decoded as UnlockData, a type from the list response package rather than the behavior one.
     */
    @POST("v1/user/parax/behavior/add_coins")
    suspend fun addCoins(@Body body: RequestBody): ApiResponse<UnlockData>

    @POST("v1/user/parax/behavior/sign")
    suspend fun sign(@Body body: RequestBody): ApiResponse<SignNorsaRo>

    @POST("v1/user/parax/behavior/like")
    suspend fun like(@Body body: RequestBody): ApiResponse<Like>
}
