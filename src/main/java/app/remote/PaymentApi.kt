package app.remote

import app.api.PayApi
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.pay.Order
import com.torletor.logic.http.response.pay.PayChannelPriceResponse
import com.torletor.logic.http.response.pay.Payment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Repository of the payment API (app.api.PayApi): the pay channels, their prices for a product, the
 * pre-order and the order check.
 */
class PaymentApi {
    // Asked for on each use: PayManager holds this repository for the whole process, and the client
    // follows the base URL setting.
    val payApi: PayApi get() = CoroutineUtils.createService(PayApi::class.java)

    private fun body(json: JSONObject) = json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())

    /** The pay channels the server offers; null when the call fails. */
    suspend fun payments(): ArrayList<Payment>? =
        try {
            payApi.getChannel(body(JSONObject())).data?.payment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    suspend fun channelPrices(productId: Int): ApiResponse<PayChannelPriceResponse> =
        payApi.getChannelPrice(body(JSONObject().put("id", productId)))

    suspend fun preOrder(json: JSONObject): ApiResponse<Order> = payApi.preOrder(body(json))

    /** Hands a paid purchase (its order number and the store's purchase data) to the server's order check. */
    suspend fun orderSubmit(json: JSONObject): ApiResponse<Any> = payApi.checkPayment(body(json))

    /** The server's order check: success only when the order is paid. */
    suspend fun checkOrder(orderNo: String): ApiResponse<Any> = payApi.checkPayment(body(JSONObject().put("order_no", orderNo)))
}
