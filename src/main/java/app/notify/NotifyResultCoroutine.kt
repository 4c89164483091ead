package app.notify

import android.app.Activity
import app.chat.handler.ChatActionHandler

/**
 * How a store page hears a payment's end (PayManager's callback, typed (Boolean, String) -> Unit):
 * hands it on to app.chat.handler.ChatActionHandler's pay-result kinds (3 coin store, 4 settlement
 * store, 5 VIP store).
 */
class NotifyResultCoroutine(private val activity: Activity, private val kind: Int) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        ChatActionHandler(activity, kind).onPayResult(msg, success)
    }
}
