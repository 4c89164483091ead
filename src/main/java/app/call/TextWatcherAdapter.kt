/*
 * Provides one TextWatcher that, after each edit, updates one of several screens chosen by kind,
 * which decides the concrete type target is cast to. Kinds 0 and 1 toggle a send icon, kind 2
 * pushes the text into registration state, and kinds 3 and 4 show a length counter. Any other
 * value drives an invite-code bind button. The caller must pair kind with a matching target type,
 * because a mismatch throws ClassCastException on the first edit.
 */
package app.call

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import app.binding4.EditIntroBinding
import app.binding4.EditNameBinding
import app.norsaro.BindInviteCodeDialog
import app.util.VersionUtils
import com.parax.chat.maker.lite.R
import com.torletor.chat.ChatInputView
import com.torletor.login.RegisterActivity
import com.torletor.mine.EditIntroductionActivity
import com.torletor.mine.EditNameActivity
import com.torletor.uibase.PositiveButton

class TextWatcherAdapter(val target: Any, val kind: Int) : TextWatcher {
    /**
     * Only the final text is used, so the two earlier callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> { /* CallingState */
                // Empty text disables the send icon and swaps in the disabled drawable. Any
                // character, including a space, enables it.
                if ("$s".isEmpty()) {
                    (target as CallingState).binding.ivSend.isEnabled = false
                    (target as CallingState).binding.ivSend.setImageResource(R.drawable.ic_call_send_disable)
                } else {
                    (target as CallingState).binding.ivSend.isEnabled = true
                    (target as CallingState).binding.ivSend.setImageResource(R.drawable.ic_call_send_enable)
                }
            }
            1 -> { /* ChatInputView */
                if ("$s".isEmpty()) {
                    ((target as ChatInputView).binding.ivSend as ImageView).isEnabled = false
                    ((target as ChatInputView).binding.ivSend as ImageView).setImageResource(R.drawable.ic_chat_send_disable)
                } else {
                    ((target as ChatInputView).binding.ivSend as ImageView).isEnabled = true
                    ((target as ChatInputView).binding.ivSend as ImageView).setImageResource(R.drawable.ic_chat_send_enable)
                }
            }
            // Every edit copies the full text into name and then asks the activity to refresh its
            // step UI.
            2 -> { /* RegisterActivity */
                (target as RegisterActivity).name = "$s"
                (target as RegisterActivity).updateStepUi()
            }
            // The counter shows the current length over 140, so 12 characters gives 12/140. The
            // limit is only displayed here, not enforced.
            3 -> { /* EditIntroductionActivity */
                ((target as EditIntroductionActivity).binding as EditIntroBinding).textView.text = "${s?.length}/140"
            }
            // Same counter as kind 3, but over 30; for example, 31 characters shows 31/30.
            4 -> { /* EditNameActivity */
                ((target as EditNameActivity).binding as EditNameBinding).textView.text = "${s?.length}/30"
            }
            else -> {
                // Text that is null, empty, or empty after VersionUtils.trimText disables the
                // button and dims it to 0.3 alpha. Any other text restores full opacity and
                // enables it.
                if (s.isNullOrEmpty() || VersionUtils.trimText(s).isEmpty()) {
                    ((target as BindInviteCodeDialog).binding.btnBind as PositiveButton).isEnabled = false
                    ((target as BindInviteCodeDialog).binding.btnBind as PositiveButton).alpha = 0.3f
                } else {
                    ((target as BindInviteCodeDialog).binding.btnBind as PositiveButton).isEnabled = true
                    ((target as BindInviteCodeDialog).binding.btnBind as PositiveButton).alpha = 1f
                }
            }
        }
    }
}
