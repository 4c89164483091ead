/*
 * Looks up the settlement screen's views once, so the screen reads them as fields. bind casts the
 * given view to LinearLayout as the root and finds each child by id; the constructor only stores
 * them.
 */
package callbinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** Binding of activity_call_settlement: the call's result, the other side, and the evaluation tags. */
class CallSettlementBinding(
    private val rootView: LinearLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val ivAvatar: ImageView,
    @JvmField val nameView: TextView,
    @JvmField val durationView: TextView,
    @JvmField val consumedView: TextView,
    @JvmField val goodButton: TextView,
    @JvmField val badButton: TextView,
    @JvmField val evaluateRecycler: RecyclerView,
    @JvmField val submitButton: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CallSettlementBinding {
            // T is inferred from each constructor parameter, so every found view is cast to the
            // type its slot expects; a missing id throws with its resource name.
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order; swapping two ids of the same type, such as
            // the good and bad text views, would still compile.
            return CallSettlementBinding(
                view as LinearLayout, find(R.id.iv_settlement_close), find(R.id.iv_settlement_avatar),
                find(R.id.tv_settlement_name), find(R.id.tv_settlement_duration), find(R.id.tv_settlement_consumed),
                find(R.id.tv_settlement_good), find(R.id.tv_settlement_bad), find(R.id.rv_settlement_evaluate),
                find(R.id.tv_settlement_submit),
            )
        }
    }
}
