package profile.adapter

import android.view.View
import app.core.ServiceLocator
import app.provider.ActivityProvider
import com.torletor.logic.http.response.list.VideoList
import com.torletor.uibase.route.provider.ITelephoneService
import helpers.RouterHelper

/**
 * Clicks on a video feed card: action 0 (the call button) calls the anchor, action 1 (the avatar)
 * opens the anchor's page.
 */
class ItemClickListener(private val data: VideoList, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val myId = ActivityProvider.userPreferences(v.context).uid
                ServiceLocator.getService(ITelephoneService::class.java)
                    .sendCallInvited(v.context, myId, data.id, "video_feed")
            }
            else -> RouterHelper.navigateWithExtras("/home/AnchorDetailActivity", "anchorId", data.id, "source", "video_feed")
        }
    }
}
