/*
 * Routes a store dialog's button taps by the action code given at construction. Code 0 starts a
 * default-channel payment for the owner's product and records a recharge-continue event with pop
 * type 20302. Any other code logs close code 20302 and dismisses the owner.
 */
package app.flow

import android.view.View
import app.ads3.CloseLogger
import app.datastore.flow.PayChannel
import app.pay.PayManager
import app.sort.AnalyticsState
import tracking.AnalyticsTracker

class ButtonClickListener(private val owner: LottieStoreDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val product = owner.product
                // Does nothing until a product is loaded or while the dialog has no activity,
                // because requireActivity would throw without one.
                if (product != null && owner.activity != null) {
                    PayManager.startPayment(
                        owner.requireActivity(), product, PayChannel.DEFAULT
                    )
                    AnalyticsTracker.trackWithMap(
                        "pop_recharge_continue", hashMapOf(
                            "pop_type" to "20302",
                            "source" to AnalyticsState.source,
                            "item_name" to product.name,
                            "item_money_amount" to product.googlePrice,
                        )
                    )
                }
            }
            else -> {
                CloseLogger.log("close_code", "20302")
                owner.dismissSafely()
            }
        }
    }
}
