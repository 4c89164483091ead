/*
 * Wraps the inflated dialog_call_popup layout so its fragment reaches the close button, buy area
 * and six text views through fields. inflate builds the tree, adds it to a parent only on request,
 * then looks up each child once by id.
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

/** Binding of dialog_call_popup, the call's pop-up 20301 (app.flow.CallPopupFragment). */
class DialogCallPopupBinding(
    private val rootView: LinearLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val llBuy: View,
    @JvmField val tvAlias: TextView,
    @JvmField val tvCallTime: TextView,
    @JvmField val tvDiscount: TextView,
    @JvmField val tvOriginPrice: TextView,
    @JvmField val tvPrice: TextView,
    @JvmField val tvSubName: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCallPopupBinding {
            // Passing false still lets parent supply layout params and returns the layout's own
            // root; the cast throws ClassCastException if that root is not a LinearLayout.
            val root = inflater.inflate(R.layout.dialog_call_popup, parent, false) as LinearLayout
            // With a null parent the attach request is silently dropped.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws IllegalArgumentException for an absent id, so a layout
            // missing any view fails here at inflation. The arguments follow the constructor's
            // order.
            return DialogCallPopupBinding(
                root, ViewCompat.requireViewById<ImageView>(root, R.id.iv_close), ViewCompat.requireViewById<View>(root, R.id.ll_buy),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_alias), ViewCompat.requireViewById<TextView>(root, R.id.tv_call_time),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_discount), ViewCompat.requireViewById<TextView>(root, R.id.tv_origin_price),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_price), ViewCompat.requireViewById<TextView>(root, R.id.tv_sub_name)
            )
        }
    }
}
