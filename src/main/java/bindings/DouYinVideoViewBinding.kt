package bindings

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torletor.uibase.NegativeButton
import com.torletor.uibase.PositiveButton

/**
 * Binding of dialog_exit_call (app.dialog4.ExitCallDialog): the question on top, the cancel and
 * the confirm button. [flag] is the dialog's style flag, 0 for the default.
 */
class DouYinVideoViewBinding(
    private val rootView: RelativeLayout,
    @JvmField val tvCancel: PositiveButton,
    @JvmField val tvConfirm: NegativeButton,
    @JvmField val tvTop: TextView,
    @JvmField val flag: Int,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
