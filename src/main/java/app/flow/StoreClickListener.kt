package app.flow

import android.view.View
import app.ads3.CloseLogger
import app.datastore.flow.PayChannel
import app.pay.PayManager
import app.sort.AnalyticsState
import tracking.AnalyticsTracker

/**
 * The buttons of the 20201 VIP-product pop-up (VipStoreProductDialog): action 0 pays for its
 * product, any other value closes it.
 */
class StoreClickListener(private val owner: VipStoreProductDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val product = owner.product
                // Without a loaded product or attached activity the click is ignored.
                if (product != null && owner.activity != null) {
                    PayManager.startPayment(owner.requireActivity(), product, PayChannel.VIP_POP)
                    AnalyticsTracker.track(
                        "pop_recharge_continue", mapOf(
                            "pop_type" to "20201",
                            "source" to AnalyticsState.source,
                            "item_name" to product.name,
                            "item_money_amount" to product.googlePrice,
                        )
                    )
                }
            }
            else -> {
                CloseLogger.log("close_code", "20201")
                owner.dismissSafely()
            }
        }
    }
}
