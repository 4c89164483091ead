/*
 * Handles taps in the 20300 recharge popup. Position 0 starts a payment for the owner's product on
 * the default channel and reports pop_recharge_continue, while every other position logs close
 * code 20300 and dismisses the owner's dialog.
 */
package app.flow

import tracking.AnalyticsTracker
import android.view.View
import app.pay.PayManager
import app.sort.AnalyticsState
import app.ads3.CloseLogger
import app.datastore.flow.PayChannel

class DialogClickListener(
    val owner: ProductViewModel,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> {
                val product = owner.product
                // If the product or the owner's activity is null, the tap does nothing, so the
                // payment and its analytics event happen together or not at all.
                if (product != null && owner.activity != null) {
                    PayManager.startPayment(
                        owner.requireActivity(),
                        product,
                        PayChannel.DEFAULT
                    )
                    val bundle = mutableMapOf<String, Any?>()
                    bundle["pop_type"] = "20300"
                    bundle["source"] = AnalyticsState.source
                    bundle["item_name"] = product.name
                    bundle["item_money_amount"] = product.googlePrice
                    AnalyticsTracker.track("pop_recharge_continue", bundle)
                }
            }
            else -> {
                CloseLogger.log("close_code", "20300")
                owner.dismissDialog()
            }
        }
    }

}
