/*
 * Declares Retrofit suspend calls for payments under v1/payment: channel prices, available
 * channels, creating a pre-order and checking a payment.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.pay.Order
import com.torletor.logic.http.response.pay.PayChannelPriceResponse
import com.torletor.logic.http.response.pay.PaymentResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PayApi {

    @POST("v1/payment/parax/pay/channelPrice")
    suspend fun getChannelPrice(@Body body: RequestBody): ApiResponse<PayChannelPriceResponse>

    @POST("v1/payment/parax/pay/preOrder")
    suspend fun preOrder(@Body body: RequestBody): ApiResponse<Order>

    @POST("v1/payment/parax/pay/channel")
    suspend fun getChannel(@Body body: RequestBody): ApiResponse<PaymentResponse>

    /**
     * Typed as Any, so callers receive the payload without a concrete model and must inspect it
     * themselves.
     */
    @POST("v1/payment/parax/pay/check")
    suspend fun checkPayment(@Body body: RequestBody): ApiResponse<Any>
}
