package bindings

import androidx.core.view.ViewCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/**
 * A tip dialog's views: the close icon, and the confirm button (dialog_match_card_tip) or the
 * content picture (dialog_dynamic_content, see [bind]).
 */
class TipDialogBinding(
    private val rootView: ViewGroup,
    val btnConfirm: View?,
    val ivClose: ImageView
) : ViewBinding {
    /** The content picture; set by [bind]. */
    lateinit var ivContent: ImageView

    override fun getRoot(): ViewGroup = rootView

    companion object {
        /** The views of dialog_dynamic_content. */
        @JvmStatic
        fun bind(view: View): TipDialogBinding =
            TipDialogBinding(view as ViewGroup, null, ViewCompat.requireViewById(view, R.id.iv_close)).also {
                it.ivContent = ViewCompat.requireViewById(view, R.id.iv_content)
            }
    }
}
