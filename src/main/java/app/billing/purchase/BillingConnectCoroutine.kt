/*
 * Makes sure a billing connection has been requested, then runs ConnectWork with the given scope
 * on the main dispatcher.
 */
package app.billing.purchase

import android.content.Context
import callback.ConnectCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class BillingConnectCoroutine(private val listener: PayTracker, private val context: Context, private val scope: sj.d_2<*, *, *, *>) {

    suspend fun run() {
        if (!BillingHelper.isConnected()) {
            BillingHelper.connect(context, ConnectCallback)
            // A fixed pause rather than a wait on ConnectCallback, so work goes on even if
            // connecting is unfinished.
            delay(1000L)
        }
        withContext(Dispatchers.Main) {
            ConnectWork(scope).run()
        }
    }
}
