/*
 * Sends an order's data and number to the pay API as a JSON body. Nothing happens when either
 * value is missing.
 */
package app.pay

import app.call.util.ApiCallWrapper
import org.json.JSONObject

class OrderSubmitter(private val orderNo: String?, private val data: String?) {

    suspend operator fun invoke() {
        val orderData = data
        // Null or empty data, or a null or empty order number, skips the request entirely. The
        // response is not checked.
        if (!orderData.isNullOrEmpty()) {
            val order = orderNo

            if (!order.isNullOrEmpty()) {
                val orderSubmit = PayManager.api
                val json = JSONObject()
                json.put("data", orderData)
                json.put("order_no", order)
                ApiCallWrapper.call { orderSubmit.orderSubmit(json) }
            }
        }
    }
}
