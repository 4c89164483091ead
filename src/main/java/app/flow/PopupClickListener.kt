/*
 * Handles taps in the recharge popup, where the selector given at construction picks the
 * behaviour. Selector 0 starts payment for fragment.product, which ProductDetailLoader sets, so
 * the tap does nothing until that product has loaded. Any other selector logs a close, emits
 * CloseEvent.CLOSED and dismisses the fragment.
 */
package app.flow

import android.util.Log
import android.view.View
import app.sort.AnalyticsState
import tracking.AnalyticsTracker
import app.ads3.CloseLogger as EventLogger
import app.pay.PayManager
import app.scheduler.EventEmitter
import app.datastore.flow.PayChannel
import event.CloseEvent

/**
 * Click listener for popup actions.
 *
 * This class handles click events in the call popup fragment.
 */
class PopupClickListener(private val fragment: CallPopupFragment, private val selector: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0: start the recharge for the shown product, otherwise: close the popup
        when(selector) {
            0 -> {
                fragment.product?.let {
                    // requireActivity() throws when the fragment is detached, so a detached
                    // fragment ignores the tap.
                    if (fragment.activity != null) {
                        PayManager.startPayment(
                            fragment.requireActivity(),
                            it, PayChannel.DEFAULT
                        )
                        // Analytics are sent only after startPayment returns, and they use the
                        // same popup code, 20301, as the close log.
                        val map = mutableMapOf<String, Any?>()
                        map["pop_type"] = "20301"
                        map["source"] = AnalyticsState.source
                        map["item_name"] = it.name
                        map["item_money_amount"] = it.googlePrice
                        AnalyticsTracker.track("pop_recharge_continue", map)
                    }
                }
            }
            else -> {
                EventLogger.log("close_code", "20301")
                EventEmitter.emit(CloseEvent.CLOSED)
                Log.d("TAG", "新手礼包 20301  弹窗关闭 ")
                fragment.dismiss()
            }
        }
    }
}
