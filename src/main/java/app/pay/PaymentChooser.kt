/*
 * Loads the available payment methods and routes the purchase by their count. With none, it emits
 * NO_PAYMENTS and reports failure to the callback. With several, it opens the settlement screen
 * with the product and the list. With exactly one, it starts payment directly through PayManager.
 */
package app.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.event.PayEvent
import app.scheduler.EventEmitter
import kotlinx.coroutines.CoroutineScope
import com.torletor.logic.http.response.product.Product
import com.torletor.store.SettlementStoreActivity

class PaymentChooser(
    private val callback: ((Boolean, String) -> Unit)?,
    private val activity: FragmentActivity,
    private val product: Product
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val payments = PayManager.api.payments()
        // The loader is refreshed right after the payments call and before the result is checked,
        // so this happens whatever the list holds.
        PayManager.loader.refresh()

        if (payments.isNullOrEmpty()) {
            EventEmitter.emit(PayEvent.NO_PAYMENTS)
            // The callback is optional. When it is null, the failure shows up only through the
            // emitted event.
            callback?.invoke(false, "Payments is Null")
            return
        }
        // Several payment methods: let the user pick one in the settlement screen
        if (payments.size > 1) {
            val intent = Intent(activity, SettlementStoreActivity::class.java)
            intent.putExtra("product", product)
            intent.putParcelableArrayListExtra("payments", payments)
            activity.startActivity(intent)
        } else {
            // With a single method the choice screen is skipped, and the callback goes on to
            // PayManager.startPay.
            PayManager.startPay(activity, product, payments[0], callback)
        }
    }
}
