package app.login.ui

import app.norsaro.UgcWarningDialog
import app.prefs.AgreeUgcAction
import app.prefs.StatusPreferences
import app.provider.ActivityProvider
import com.torletor.login.LoginActivity
import dialogs.ProtocolDialog
import kotlinx.coroutines.runBlocking

/**
 * Terms and UGC consent on the login screen, asked until the user has agreed: ProtocolDialog (user
 * agreement and privacy policy), then UgcWarningDialog. Each agreement is kept in the
 * status-preference store ("agree-protocol", and "agree-ugc" as AgreeUgcAction writes it), so an
 * agreed dialog doesn't show again.
 */
internal class ConsentFlow(private val activity: LoginActivity) : Runnable {

    override fun run() {
        val store = ActivityProvider.statusPreferences(activity)
        if (store.getBoolean("agree-protocol", false)) {
            showUgcWarning(store)
            return
        }
        val dialog = ProtocolDialog()
        dialog.onAgree = {
            runBlocking { store.putBoolean("agree-protocol", true) }
            activity.window.decorView.post { showUgcWarning(store) }
        }
        dialog.showDialog(activity, null)
    }

    private fun showUgcWarning(store: StatusPreferences) {
        if (store.getBoolean("agree-ugc", false) || activity.isFinishing) {
            return
        }
        val dialog = UgcWarningDialog()
        dialog.onConfirm = {
            runBlocking { AgreeUgcAction(store, true).execute() }
        }
        dialog.showDialog(activity, null)
    }
}
