package app.billing

/**
 * How a payment ended, as PayTracker hands it on: type is the route (1 Google billing, 2 Paytm, 3 UPI,
 * 4 web page); for a success the order number and the store's purchase data come along.
 */
interface PayListener {
    fun onPayFail(type: Int, message: String?)

    fun onPaySuccess(type: Int, message: String?, status_msg: String?)

    fun onPayCancel(type: Int, message: String?)
}
