/*
 * Logs each intimacy refresh event and, only when refresh is true (not false or null), asks the
 * chat screen's view model for the anchor's intimacy again.
 */
package app.chat.handler

import android.util.Log
import app.request.GetIntimacy
import com.torletor.chat.ChatActivity
import app.events.IntimacyRefreshEvent

suspend fun intimacyRefreshCoroutine(
    activity: ChatActivity,
    event: IntimacyRefreshEvent
) {
    Log.d("TAG", "IntimacyRefreshEvent: ======>${event.refresh}")
    if (event.refresh == true) {
        activity.viewModel.onMessageEvent(GetIntimacy(activity.anchorId))
    }
}
