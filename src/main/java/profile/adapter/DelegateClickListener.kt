/*
 * A single click listener class that performs one of three actions, chosen by intValue. Action 0
 * handles album video badge taps in AnchorMediaAdapter, action 1 handles payment method selection
 * in PaymentAdapter, and any other value handles banner item clicks. The payment constructor
 * always sets action 1. The general constructor stores whatever it is given, and onClick casts
 * value0 and value1 back to the types its branch expects, so the arguments must match the chosen
 * action or the cast throws.
 */
package profile.adapter

import android.view.View
import app.adapter.PaymentAdapter
import tracking.AnalyticsTracker
import app.callback.Comparison
import com.torletor.logic.http.response.pay.Payment
import com.torletor.logic.http.response.user.UserAlbum
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class DelegateClickListener : View.OnClickListener {
    val value0: Any?
    val value1: Any?
    val position: Int
    // Selects which click action this listener performs.
    val intValue: Int

    /**
     * Stores the adapter in value0 and the payment in value1, as action 1 reads them.
     */
    constructor(parent: PaymentAdapter, position: Int, data: Payment) {
        this.intValue = 1
        this.value0 = parent
        this.position = position
        this.value1 = data
    }

    /**
     * The meaning of tag and parent depends on intValue: action 0 needs a UserAlbum and an
     * AnchorMediaAdapter, other actions need a BannerAdapter first and the item to pass to its
     * listener second.
     */
    constructor(tag: Any?, parent: Any?, position: Int, intValue: Int) {
        this.intValue = intValue
        this.value0 = tag
        this.value1 = parent
        this.position = position
    }

    override fun onClick(v: View) {
        when (intValue) {
            0 -> {
                val tag = value0 as UserAlbum
                val parent = value1 as AnchorMediaAdapter
                // Taps on private albums do nothing.
                if (!tag.isPrivate) {
                    (parent.tagAdapter as Comparison<Int, View>?)?.invoke(position, v)
                }
            }
            1 -> {
                val parent = value0 as PaymentAdapter
                val data = value1 as Payment
                val position = position
                // After the new index is set, every row is notified so both the old and the new
                // selection redraw; then the adapter's callback gets the payment and an analytics
                // event records its name, type and settle style as strings.
                parent.selectedIndex = position
                parent.notifyItemRangeChanged(0, parent.itemCount)
                parent.clickListener?.invoke(data)
                AnalyticsTracker.track(
                    "click_payment_method_channel",
                    mutableMapOf<String, String?>().also {
                        it["channel_name"] = data.name
                        it["channel_type"] = data.type.toString()
                        it["channel_style"] = data.settleStyle.toString()
                    }
                )
            }
            else -> {
                // value1 and position go to the banner's listener; nothing happens when no
                // listener is set.
                val parent = value0 as BannerAdapter<*, *>
                // What the banner's own item click does: hands the item and its position to its listener.
                @Suppress("UNCHECKED_CAST")
                val listener = BannerAdapter::class.java.getDeclaredField("mOnBannerListener")
                    .apply { isAccessible = true }.get(parent) as OnBannerListener<Any?>?
                listener?.OnBannerClick(value1, position)
            }
        }
    }

}
