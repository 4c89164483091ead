/*
 * Click handler for the login screen's two sign-in buttons. Mode 0 shows the loading dialog, then
 * either reuses the last signed-in Google account through handleSignInAccount or starts Google's
 * sign-in intent with the activity's signInRequestCode. Any other mode dispatches a device login
 * to the view model, built from the encoded Android ID.
 */
package app.login.ui

import android.provider.Settings
import android.view.View
import app.login.action.LoginAction
import app.util.ScopeFactory
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.torletor.login.LoginActivity
import navigation.show

/**
 * 登录页点击事件：模式 0 为 Google 登录，其余为设备 ID 登录。
 */
internal class LoginClickListener(
    private val activity: LoginActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val loadingDialog = activity.loadingDialog
                try {
                    loadingDialog.show(activity)

                    // A cached Google account skips the sign-in screen entirely.
                    val lastAccount = GoogleSignIn.getLastSignedInAccount(activity)
                    if (lastAccount != null) {
                        activity.handleSignInAccount(lastAccount)
                    } else {
                        val signInIntent = activity.googleSignInClientHolder.value.signInIntent
                        activity.startActivityForResult(
                            signInIntent,
                            activity.signInRequestCode
                        )
                    }
                } catch (e: Exception) {
                    // An exception anywhere on this path is only printed, and the dialog is
                    // dismissed so the screen is not left blocked.
                    e.printStackTrace()
                    loadingDialog.dismiss()
                }
            }

            else -> {
                // A null ANDROID_ID becomes an empty string before it is encoded and dispatched.
                val deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
                val encodedId = ScopeFactory.encode(deviceId)

                activity.viewModel.dispatch(LoginAction.DeviceLogin(encodedId))
            }
        }
    }
}
