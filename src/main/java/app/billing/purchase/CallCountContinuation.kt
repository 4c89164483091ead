package app.billing.purchase

import android.app.Activity
import app.billing.PayInfo as PayInfo2
import app.billing.PayTracker

/**
 * After the connection: looks up the product of the payment and hands the answer to PurchaseLauncher,
 * which opens the purchase sheet.
 */
internal class CallCountContinuation(
    private val listener: PayTracker,
    private val activity: Activity,
    private val purchaseInfo: PayInfo2
) {
    fun run() {
        BillingHelper.queryProductDetails(purchaseInfo.skuId, purchaseInfo.subscribe) { code, list ->
            PurchaseLauncher(purchaseInfo, activity, listener).invoke(code, list)
        }
    }
}
