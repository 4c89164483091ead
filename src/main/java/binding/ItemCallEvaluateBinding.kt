/*
 * Wraps an inflated item_call_evaluate view: bind finds its one tag text view and pairs it with
 * the root, which it casts to FrameLayout.
 */
package binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.hjq.shape.view.ShapeTextView
import com.parax.chat.maker.lite.R

/** Binding of item_call_evaluate: one evaluation tag of the settlement screen. */
class ItemCallEvaluateBinding(private val rootView: FrameLayout, @JvmField val stvEvaluate: ShapeTextView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemCallEvaluateBinding {
            // A layout without this id fails here at once, naming the id's resource, rather than
            // as a null later.
            val tag = view.findViewById<ShapeTextView>(R.id.stv_evaluate)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stv_evaluate))
            return ItemCallEvaluateBinding(view as FrameLayout, tag)
        }
    }
}
