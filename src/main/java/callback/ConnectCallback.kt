package callback

import app.billing.purchase.BillingHelper
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The billing connection's listener: keeps the setup's response code; a lost connection is made again
 * at the next payment (BillingHelper.isConnected).
 */
object ConnectCallback : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        BillingHelper.billingResponseCode = billingResult.responseCode
    }

    override fun onBillingServiceDisconnected() {
    }
}
