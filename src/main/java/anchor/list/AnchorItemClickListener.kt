/*
 * Routes taps on an image inside a list item, choosing by the listener's type. Type 0 picks chat,
 * say-hi or a call from the item's anchorState and logs each choice to analytics. Type 1 opens
 * chat or sends a UserTarget action, depending on isLike. Any other type sends a call invitation.
 * The fragment supplies the view model, telephone service and context, and the adapter supplies
 * the Encounter at the tapped position.
 */
package anchor.list

import android.view.View
import android.widget.ImageView
import app.ui2.BaseGridAdapter as BlackUserAdapter
import app.adapter.ItemChildClickListener
import tracking.AnalyticsTracker
import app.provider.ActivityProvider
import app.event.UserTarget
import app.intent.SayHiIntent as SayHiAction
import helpers.RouterHelper
import com.alibaba.android.arouter.launcher.ARouter as RouterProvider
import app.sort.AnalyticsState
import com.torletor.logic.http.response.list.Encounter

/**
 * The type is fixed per instance, so every click on one list takes the same branch family.
 */
class AnchorItemClickListener(
    private val fragment: AnchorListFragment,
    private val type: Int
) : ItemChildClickListener {

    override fun onItemChildClick(
        adapter: BlackUserAdapter,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                // The clicked child must be an ImageView, because the cast throws for any other
                // view.
                view as ImageView
                // A null item at this position ends the click with nothing done.
                val encounter = adapter.getItem(position) as Encounter?
                if (encounter != null) {
                    // The anchor state decides between opening the chat, saying hi or calling
                    when (encounter.anchorState) {
                        // State 1 opens ChatActivity through ARouter, with the anchor as peerId
                        // and anchor_list as source.
                        1 -> {
                            val id = encounter.id
                            RouterProvider.getInstance().build("/chat/ChatActivity")
                                .withLong("peerId", id)
                                .withString("source", "anchor_list")
                                .navigation()
                            // The id and level are sent as strings, and the country may be null,
                            // which the String? value type allows.
                            val map = hashMapOf<String, String?>()
                            map["anchor_id"] = encounter.id.toString()
                            map["anchor_country"] = encounter.country
                            map["anchor_level"] = encounter.level.toString()
                            AnalyticsTracker.trackWithMap("anchor_list_button_msg", map)
                        }
                        // State 2 hands a SayHiAction to the view model instead of navigating.
                        2 -> {
                            fragment.viewModel.handleAction(SayHiAction(encounter.id))
                            val map = hashMapOf<String, String?>()
                            map["anchor_id"] = encounter.id.toString()
                            map["anchor_country"] = encounter.country
                            map["anchor_level"] = encounter.level.toString()
                            AnalyticsTracker.trackWithMap("anchor_list_button_hi", map)
                        }
                        else -> {
                            // Any other state, such as 0 or 3, starts a call. Without an attached
                            // context the invitation is skipped, but the source and the event
                            // below are still written.
                            fragment.context?.let { context ->
                                val myId = ActivityProvider.userPreferences(context).uid
                                fragment.telephoneService.sendCallInvited(context, myId, encounter.id, "anchor_list")
                            }
                            AnalyticsState.source = "anchor_list_call"
                            val map = hashMapOf<String, String?>()
                            map["anchor_id"] = encounter.id.toString()
                            map["anchor_country"] = encounter.country
                            map["anchor_level"] = encounter.level.toString()
                            AnalyticsTracker.trackWithMap("anchor_list_button_video", map)
                        }
                    }
                }
            }
            1 -> {
                view as ImageView
                (adapter.getItem(position) as Encounter).let { target ->
                    if (target.isLike){
                        // A liked anchor goes straight to chat, with the same path and extras as
                        // state 1 above.
                        RouterHelper.navigateWithExtras(
                            "/chat/ChatActivity",
                            "peerId", target.id,
                            "source", "anchor_list",
                        )
                    }else {
                        fragment.viewModel.handleAction(UserTarget(target.id, target.name))
                    }
                }
            }
            else -> {
                // Type 2 and any other value send a call invite for a non-null item, with no
                // analytics event.
                view as ImageView
                (adapter.getItem(position) as Encounter?)?.let { target ->
                    fragment.context?.let {
                        // The caller's uid is read from the user preferences of the fragment's
                        // context.
                        fragment.telephoneService.sendCallInvited(it, ActivityProvider.userPreferences(it).uid, target.id,"anchor_list")
                    }
                    AnalyticsState.source = "anchor_list_call"
                }
            }
        }
    }
}
