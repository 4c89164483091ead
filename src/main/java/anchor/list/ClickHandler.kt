/*
 * A single click listener with three behaviours, chosen by `handler`. `interval` carries a
 * different number in each mode: the chat peer id, the debounce window in milliseconds, or the id
 * of the user to invite. `data` carries the activity or the action that mode needs.
 */
package anchor.list

import android.view.View
import com.torletor.home.MatchSuccessActivity
import com.torletor.uibase.media.preview.MediaPreviewActivity
import app.core.ServiceLocator
import app.provider.ActivityProvider
import app.sort.AnalyticsState
import com.torletor.uibase.route.provider.ITelephoneService
import helpers.RouterHelper
import ui.clickTimeMap

class ClickHandler(
    val handler: Int,
    val interval: Long,
    val data: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (handler) {
            0 -> {
                val activity = data as MatchSuccessActivity
                // A peer id of 0 skips opening the chat, but the match screen still closes.
                if (interval != 0L) {
                    RouterHelper.navigateWithExtras("/chat/ChatActivity", "peerId", interval, "source", "match_success")
                }
                activity.finish()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action = data as (View) -> Unit
                // Example: with an interval of 500 and a last click at 1000, a click at 1400 (400
                // ms later) is dropped and a click at 1600 runs. `clickTimeMap` is keyed only by
                // view id, so views sharing an id share one timer.
                val currentTime = System.currentTimeMillis()
                // Ignore repeated clicks on the same view within the interval
                if (currentTime - (clickTimeMap[v.id] ?: 0L) > interval) {
                    clickTimeMap[v.id] = currentTime
                    action.invoke(v)
                }
            }
            else -> {
                val activity = data as MediaPreviewActivity
                // Sends the call invite as the current user, whose uid comes from stored
                // preferences.
                ServiceLocator.get(ITelephoneService::class.java).sendCallInvited(
                    activity,
                    ActivityProvider.userPreferences(activity).uid,
                    interval,
                    "preview_picture"
                )
                AnalyticsState.callSource = "preview_picture"
            }
        }
    }

    /**
     * Creates the mode-2 listener, which invites the given user from the media preview.
     */
    constructor(activity: MediaPreviewActivity, mediaInfo: Long) : this(
        2,
        mediaInfo,
        activity
    )
}
