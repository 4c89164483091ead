/*
 * Sends an invite code for BindInviteCodeDialog. It posts {"invite_code": code} through
 * postJsonCallW1 on the dialog's repository and then updates that dialog from the response.
 */
package app.norsaro

import app.call.util.execute
import app.remote.postJsonCallW1
import app.scheduler.ToastHelper
import com.parax.chat.maker.lite.R
import com.torletor.http.ApiResponse
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.remote.ImageLoader

class BindInviteCodeLambda(
    private val dialog: BindInviteCodeDialog,
    private val inviteCode: String
) {
    /**
     * Declared as an operator extension on CoroutineScope, so the dialog calls it as with(lambda)
     * { invoke() } inside lifecycleScope.
     */
    suspend operator fun CoroutineScope.invoke() {
        val json: JSONObject = ImageLoader.newJsonObject()
        json.put("invite_code", inviteCode)
        val call: suspend () -> Any? = { postJsonCallW1(dialog.repository, json) }
        val any = execute(call)
        val apiResponse: ApiResponse<*> = any as ApiResponse<*>
        if (apiResponse.isSuccess) {
            dialog.binding.btnBind.isEnabled = true
            dialog.binding.btnBind.alpha = 1.0f
            dialog.context?.let {
                ToastHelper.showMessageRes(it, R.string.str_binding_successful, 1)
            }
            val onBound: (() -> Unit)? = dialog.onBound
            if (onBound != null) {
                onBound()
            }
            // On success the button is restored, a success toast is shown and onBound runs before
            // the dialog closes.
            dialog.dismissSafely()
            return
        }
        // On failure the dialog stays open with the button re-enabled and an error toast, so the
        // code can be edited and resent.
        dialog.binding.btnBind.isEnabled = true
        dialog.binding.btnBind.alpha = 1.0f
        dialog.context?.let {
            ToastHelper.showMessageRes(it, R.string.str_invitation_code_error, 1)
        }
    }
}
