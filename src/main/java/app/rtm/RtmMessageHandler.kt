/*
 * Turns one RtmMessage's text into either a notification or a chat message and dispatches it
 * through CacheManager, doing nothing when invoked with a null listener. Text whose "type" equals
 * "notify", ignoring case, becomes a Notification2 of the class whose notifyType() matches
 * "notify_type". All other text goes through MessageParser.parse. A database save job is launched
 * for it when required.
 */
package app.rtm

import hm.CoroutineLauncher
import io.agora.rtm.RtmMessage
import org.json.JSONException
import org.json.JSONObject
import app.im.core.CacheManager
import app.im.core.MessageParser
import app.im.core.SaveMessageJob
import kotlin.jvm.functions.Function1 as Callback
import message.model.Notification2
import java.util.Locale

class RtmMessageHandler(private val message: RtmMessage, peerId: String) : Callback<Any?, Unit> {

    override fun invoke(listener: Any?) {
        if (listener != null) {
            try {
                // Malformed text throws JSONException, which is caught below and only printed, so
                // nothing is dispatched.
                val json = JSONObject(message.text)
                val type = json.optString("type")
                if (type.lowercase(Locale.ROOT) == "notify") {
                    val notifyType = json.optInt("notify_type")
                    var notify: Notification2? = null
                    // The first candidate with a matching notifyType wins, and a fresh instance of
                    // its class is made by reflection, so each notification class needs a public
                    // no-arg constructor. With no match notify stays null and nothing is
                    // dispatched.
                    for (candidate in MessageParser.notificationTypes.value) {
                        if (candidate.notifyType() == notifyType) {
                            notify = candidate.javaClass.newInstance()
                            break
                        }
                    }
                    if (notify != null) {
                        // parseJson receives the raw text again rather than the already parsed
                        // JSONObject.
                        notify.parseJson(message.text)
                    }
                    if (notify != null) {
                        CacheManager.dispatchNotification(notify)
                    }
                } else {
                    val msg = MessageParser.parse(message.text)
                    // A parsed result whose message field is null makes the non-null assertion
                    // throw NullPointerException, which the JSONException handler does not catch.
                    if (msg != null && msg.message!!.intoDb()) {
                        // The save job is launched on CacheManager.scope and dispatch below does
                        // not wait for it to finish.
                        CoroutineLauncher.launch(CacheManager.scope, null, 0, SaveMessageJob(msg, null), 3)
                    }
                    if (msg != null) {
                        CacheManager.dispatchMessage(msg)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
