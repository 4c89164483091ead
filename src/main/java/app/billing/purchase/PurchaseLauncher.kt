/*
 * Handles a product-details query result: on code 0 with products present, it launches the billing
 * flow for the first product with the order's user id and order number; otherwise, or if the
 * launch fails, it reports to the tracker with event 2.
 */
package app.billing.purchase

import android.app.Activity
import app.billing.PayInfo as PayInfo2
import app.billing.PayTracker
import com.android.billingclient.api.ProductDetails

internal class PurchaseLauncher(
    private val purchaseInfo: PayInfo2,
    private val activity: Activity,
    private val listener: PayTracker
) : Function2<Int, List<ProductDetails>?, Unit> {
    override fun invoke(responseCode: Int, productDetailsList: List<ProductDetails>?) {
        // A null or empty list falls through to the missing-SKU report, even when the code is 0.
        if (responseCode == 0 && !productDetailsList.isNullOrEmpty()) {
            val result = BillingHelper.launchBillingFlow(
                purchaseInfo.userId,
                purchaseInfo.orderNo,
                activity,
                productDetailsList[0]
            )
            // Without a billing client there is no result; that case is reported as code 3
            val resultCode = result?.responseCode ?: 3
            if (resultCode != 0) {
                val pid = purchaseInfo.skuId
                val message =
                    "Pay failure:$responseCode,result=$resultCode,sku=$pid,product:${productDetailsList.size}"
                listener.track(2, "", message)
            }
            return
        }
        // A null list prints as product:null.
        listener.track(2, "", "Sku not exist:$responseCode,sku=" + purchaseInfo.skuId + ",product:" + productDetailsList?.size)
    }
}
