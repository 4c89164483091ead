package app.notify

import android.app.Activity
import app.scheduler.ToastHelper

/**
 * How a store page hears a payment's end (PayManager's callback): success shows "Pay Success", a
 * failure its message; kind is the page (3 coin store, 4 settlement store, which closes itself after
 * a success, 5 VIP store), as app.chat.handler.ChatActionHandler's pay-result kinds.
 */
class NotifyResultCoroutine(private val activity: Activity, private val kind: Int) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        ToastHelper.show(activity, if (success) "Pay Success" else msg)
        if (success && kind == 4) {
            activity.finish()
        }
    }
}
