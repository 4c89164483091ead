package navigation

import android.view.View
import com.torletor.uibase.StateLayout

// Hides the error (mode 0) or empty view of the layout and runs its retry action.
class StateClickListener(
        val layout: StateLayout,
        val mode: Int,
) : View.OnClickListener {

    /**
     * Any mode other than 0 acts on the empty view. Retry runs only when onRetry is set.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                layout.errorView?.let(StateLayout::hide)
                layout.onRetry?.invoke()
            }
            else -> {
                layout.emptyView?.let(StateLayout::hide)
                layout.onRetry?.invoke()
            }
        }
    }
}
