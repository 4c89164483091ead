/*
 * Wraps the inflated dialog_store_20301 layout for PayDialog: close button, buy area, countdown
 * row and its time text, call-time text and a NativeAdView. inflate resolves each child by id
 * once, so callers never search the tree.
 */
package app.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R
import com.torletor.ad.NativeAdView

/** Binding of dialog_store_20301, the pay pop-up 20301 (app.flow.PayDialog). */
class DialogStore20301Binding(
    private val rootView: LinearLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val llBuy: View,
    @JvmField val llCountDown: LinearLayout,
    @JvmField val nativeAdView: NativeAdView,
    @JvmField val tvCallTime: TextView,
    @JvmField val tvCountDownTime: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogStore20301Binding {
            // The root must be a LinearLayout or the cast throws. Passing false leaves attaching
            // to the next line.
            val root = inflater.inflate(R.layout.dialog_store_20301, parent, false) as LinearLayout
            // The root is added to parent only when asked and a parent exists.
            if (attachToParent) parent?.addView(root)
            // The NativeAdView is looked up like any other child. Any missing id throws
            // IllegalArgumentException at inflation.
            return DialogStore20301Binding(
                root, ViewCompat.requireViewById<ImageView>(root, R.id.iv_close), ViewCompat.requireViewById<View>(root, R.id.ll_buy),
                ViewCompat.requireViewById<LinearLayout>(root, R.id.ll_count_down), ViewCompat.requireViewById<NativeAdView>(root, R.id.native_ad_view),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_call_time), ViewCompat.requireViewById<TextView>(root, R.id.tv_count_down_time)
            )
        }
    }
}
