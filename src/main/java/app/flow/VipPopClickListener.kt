/*
 * Click handler for the VIP store dialog: action 0 closes it, and any other action starts a
 * VIP_POP payment for the adapter's selected product.
 */
package app.flow

import android.view.View
import app.datastore.flow.PayChannel
import app.pay.PayManager
import app.sort.AnalyticsState
import com.torletor.logic.http.response.product.Product
import tracking.AnalyticsTracker

internal class VipPopClickListener(private val owner: VipStoreDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner.dismissSafely()
            }
            else -> {
                // With no selection nothing happens; the dialog stays open after payment starts,
                // and the event is tracked as pop type 20200.
                val product: Product? = owner.vipPopAdapter.getSelectedProduct()
                if (product != null) {
                    PayManager.startPayment(owner.activity, product, PayChannel.VIP_POP)
                    AnalyticsTracker.track(
                        "pop_recharge_continue", mapOf(
                            "pop_type" to "20200",
                            "source" to AnalyticsState.paySource, "item_name" to product.name, "item_money_amount" to product.googlePrice
                        )
                    )
                }
            }
        }
    }

}
