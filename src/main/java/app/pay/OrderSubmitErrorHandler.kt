/*
 * Sends an order's data and number to the pay API as a JSON body, and shows the response message
 * as a toast on the top activity if the call fails.
 */
package app.pay

import app.call.util.ApiCallWrapper
import app.scheduler.ToastHelper
import kotlinx.coroutines.CoroutineScope
import navigation.ActivityTracker
import org.json.JSONObject

class OrderSubmitErrorHandler(private val orderNo: String?, private val data: String?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val api = PayManager.api
        // Both constructor values must be non-null here, because a null one throws before any
        // request is made.
        val order = orderNo!!
        val orderData = data!!
        val jsonObject = JSONObject()
        jsonObject.put("data", orderData)
        jsonObject.put("order_no", order)
        val response = ApiCallWrapper.call { api.orderSubmit(jsonObject) }
        // A successful call shows nothing, so only failures reach the user.
        if (!response.isSuccess) {
            ToastHelper.show(ActivityTracker.topActivity, response.msg)
        }
    }
}
