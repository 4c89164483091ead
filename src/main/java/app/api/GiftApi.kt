/*
 * Declares two Retrofit suspend calls: sending a gift, decoded as GiftResponse, and fetching the
 * gift list, decoded as GiftData, both posting caller-built bodies.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.GiftData
import com.torletor.logic.http.response.list.GiftResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftApi {
    @POST("v1/user/parax/gift/send")
    suspend fun sendGift(@Body body: RequestBody): ApiResponse<GiftResponse>

    @POST("v1/user/parax/gift/list")
    suspend fun getGiftList(@Body body: RequestBody): ApiResponse<GiftData>
}
