/*
 * Inflates dialog_bind_invite_code and finds its close view, code field and bind button by id.
 * Each lookup uses requireViewById, so an absent id throws IllegalArgumentException at once.
 */
package app.binding4

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R
import com.torletor.uibase.PositiveButton

/** Views of the bind-invite-code dialog (layout dialog_bind_invite_code): close, the code field and bind. */
class BindInviteCodeBinding(
    private val rootView: View,
    val backIcon: View,
    val setInviteCode: EditText,
    val btnBind: PositiveButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BindInviteCodeBinding {
            // When attach is true and parent is non-null, LayoutInflater returns parent itself. In
            // that case rootView is the parent, and the three ids are searched from there.
            val root = inflater.inflate(R.layout.dialog_bind_invite_code, parent, attach)
            return BindInviteCodeBinding(
                root,
                ViewCompat.requireViewById(root, R.id.iv_close),
                ViewCompat.requireViewById(root, R.id.et_invite_code),
                ViewCompat.requireViewById(root, R.id.btn_bind),
            )
        }
    }
}
