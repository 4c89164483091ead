/*
 * A callback for a ChatInputView that ignores its String argument and shows a toast asking the
 * user to grant permission.
 */
package app.chat.handler

import com.parax.chat.maker.lite.R
import com.torletor.chat.ChatInputView
import app.scheduler.ToastHelper

class PermissionHintAction(
    private val view:ChatInputView
):(String)->Unit {
    override fun invoke(string: String) {
        view.apply {
            ToastHelper.show(R.string.str_please_grant_permission, context)
        }
    }
}
