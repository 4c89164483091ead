/*
 * Wraps the inflated dialog_store_20300 layout: its close button, product image, buy area and
 * bonus, discount, name and unit text. inflate builds the tree, attaches it on request and
 * resolves every child by id before the binding exists.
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

/** Binding of dialog_store_20300, the product pop-up 20300 (app.flow.ProductViewModel). */
class DialogStore20300Binding(
    private val rootView: LinearLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val ivProduct: ImageView,
    @JvmField val llBuy: View,
    @JvmField val tvBonus: TextView,
    @JvmField val tvDiscount: TextView,
    @JvmField val tvName: TextView,
    @JvmField val tvUnit: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * A LinearLayout root is required. attachToParent true with a null parent adds the view
         * nowhere.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogStore20300Binding {
            // Inflating with attach false keeps parent's layout params, and the returned root is
            // the layout's own view, not the parent.
            val root = inflater.inflate(R.layout.dialog_store_20300, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            // An id missing from the layout makes requireViewById throw IllegalArgumentException,
            // so every field is non-null once the binding exists.
            return DialogStore20300Binding(
                root, ViewCompat.requireViewById<ImageView>(root, R.id.iv_close), ViewCompat.requireViewById<ImageView>(root, R.id.iv_product),
                ViewCompat.requireViewById<View>(root, R.id.ll_buy), ViewCompat.requireViewById<TextView>(root, R.id.tv_bonus),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_discount), ViewCompat.requireViewById<TextView>(root, R.id.tv_name),
                ViewCompat.requireViewById<TextView>(root, R.id.tv_unit)
            )
        }
    }
}
