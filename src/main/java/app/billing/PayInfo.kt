package app.billing

/**
 * What a payment needs: the product (its store id in skuId), the user and the server's order, and the
 * route (payType 1 Google billing, 2 Paytm, 3 UPI, 4 web page) with its data or page.
 */
class PayInfo {
    var subscribe: Boolean = false
    var skuId: String? = null
    var userId: String? = null
    var orderNo: String? = null
    var payType: Int = 0
    var webPayUrl: String? = null
    var payData: String? = null
    var source: String? = null
}
