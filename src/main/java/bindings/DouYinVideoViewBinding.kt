package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torletor.uibase.NegativeButton
import com.torletor.uibase.PositiveButton

/**
 * Binding shared by several small dialogs: a root and three child views, which one each dialog
 * passes in its own order; [variant] tells the dialogs apart (0 dialog_exit_call of
 * app.dialog4.ExitCallDialog: the cancel and the confirm button and the question on top).
 */
class DouYinVideoViewBinding(
    private val rootView: View,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val thirdView: View,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView

    val tvCancel: PositiveButton get() = firstView as PositiveButton
    val tvConfirm: NegativeButton get() = secondView as NegativeButton
    val tvTop: TextView get() = thirdView as TextView
    val flag: Int get() = variant
}
