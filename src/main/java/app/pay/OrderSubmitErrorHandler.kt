package app.pay

import app.call.util.ApiCallWrapper

class OrderSubmitErrorHandler(private val orderNo: String?, private val data: String?) {

    suspend operator fun invoke() {
        val api = PayManager.api
        // Both values must be non-null; a null throws NullPointerException before any request is
        // made.
        val order = orderNo!!
        val orderData = data!!
        val jsonObject = ImageLoader.newJson()
        jsonObject.put("data", orderData)
        jsonObject.put("order_no", order)
        val response = ApiCallWrapper.call { api.orderSubmit(jsonObject) }
        if (!response.isSuccess()) {
            // On failure the server message is shown in a toast over the current activity.
            ToastHelper.show(ActivityTracker.current(), response.getMsg().toString())
        }
    }
}
