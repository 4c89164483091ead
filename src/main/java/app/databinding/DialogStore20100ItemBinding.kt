/*
 * Holds one inflated product row and its image, name, price, discount and bound views, looked up
 * once when the row is built.
 */
package app.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hjq.shape.layout.ShapeRelativeLayout
import com.parax.chat.maker.lite.R

/** Binding of dialog_store_20100_item, one product row of the pop-up 20100 (app.flow.ProductAdapter). */
class DialogStore20100ItemBinding(
    @JvmField val srlContent: ShapeRelativeLayout,
    @JvmField val ivProduct: ImageView,
    @JvmField val tvBound: TextView,
    @JvmField val tvDiscount: TextView,
    @JvmField val tvName: TextView,
    @JvmField val tvPrice: TextView,
) : ViewBinding {

    /**
     * The row's ShapeRelativeLayout is both the root and a named field, so no separate root is
     * kept.
     */
    override fun getRoot(): ShapeRelativeLayout = srlContent

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogStore20100ItemBinding {
            // The cast throws ClassCastException unless the layout's root is a
            // ShapeRelativeLayout. Inflating unattached still takes layout params from parent.
            val root = inflater.inflate(R.layout.dialog_store_20100_item, parent, false) as ShapeRelativeLayout
            if (attachToParent) parent?.addView(root)
            // Each requireViewById's view type is inferred from the constructor parameter it
            // fills. A missing id throws IllegalArgumentException here rather than on first use.
            return DialogStore20100ItemBinding(
                root, ViewCompat.requireViewById(root, R.id.iv_product), ViewCompat.requireViewById(root, R.id.tv_bound),
                ViewCompat.requireViewById(root, R.id.tv_discount), ViewCompat.requireViewById(root, R.id.tv_name), ViewCompat.requireViewById(root, R.id.tv_price)
            )
        }
    }
}
