package layouts

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A tip dialog's views: the close button and the title; kind says which dialog's layout it is
 * (6 is dialog_recharge_success).
 */
class TipDialogBinding(
    private val rootView: RelativeLayout,
    val ivClose: View,
    val tvTitle: TextView,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
