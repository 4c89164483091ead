/*
 * Requests a billing connection when none is up and waits one second, then runs
 * CallCountContinuation on the main dispatcher with the tracker, activity and payment info.
 */
package app.billing.purchase

import android.app.Activity
import app.billing.PayInfo as PayInfo2
import app.billing.PayTracker
import callback.ConnectCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PayStatusCoroutine(
    private val listener: PayTracker,
    private val activity: Activity,
    private val purchaseInfo: PayInfo2
) {
    suspend fun run() {
        if (!BillingHelper.isConnected()) {
            BillingHelper.connect(activity, ConnectCallback)
            delay(1000L)
        }
        // The continuation runs on the main thread whichever dispatcher called run.
        withContext(Dispatchers.Main) {
            CallCountContinuation(listener, activity, purchaseInfo).run()
        }
    }
}
