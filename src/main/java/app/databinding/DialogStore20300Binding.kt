package app.databinding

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
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogStore20300Binding {
            val root = inflater.inflate(R.layout.dialog_store_20300, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return DialogStore20300Binding(
                root, root.requireViewById<ImageView>(R.id.iv_close), root.requireViewById<ImageView>(R.id.iv_product),
                root.requireViewById<View>(R.id.ll_buy), root.requireViewById<TextView>(R.id.tv_bonus),
                root.requireViewById<TextView>(R.id.tv_discount), root.requireViewById<TextView>(R.id.tv_name),
                root.requireViewById<TextView>(R.id.tv_unit)
            )
        }
    }
}
