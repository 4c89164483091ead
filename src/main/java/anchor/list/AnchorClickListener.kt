/*
 * Click listener for the anchor detail screen whose index fixes what a click does. Indices 0 to 6
 * open chat, send a call invite, follow, unfollow, toggle the certification grid, show the more
 * menu and go back; any other index shows the VIP dialog. Navigation goes through RouterHelper and
 * RouterProvider, follow changes go as events to the activity's AnchorDetailViewModel, and the
 * chat, call and follow branches use anchorId2 as the peer id.
 */
package anchor.list

import android.view.View
import app.binding2.AnchorDetailBinding
import app.call.util.ChatViewModels
import app.common.DefaultDialogAction
import app.event.FollowEvent
import app.event.UnfollowEvent
import app.feed.AnchorDetailViewModel
import helpers.RouterHelper
import app.router.RouterProvider
import app.sort.AnalyticsState
import com.parax.chat.maker.lite.R
import com.torletor.home.AnchorDetailActivity
import com.torletor.uibase.route.provider.IStoreService
import com.torletor.uibase.route.provider.ITelephoneService
import dialog.MoreDialog
import tracking.AnalyticsTracker

class AnchorClickListener(val anchorDetailActivity: AnchorDetailActivity, val index: Int) : View.OnClickListener {

    @Override
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                RouterHelper.navigate(
                    "/chat/ChatActivity",
                    "peerId",
                    anchorDetailActivity.anchorId2,
                    "source",
                    "anchor_profile"
                )
            }
            1 -> {
                // The result of getInstance is unused; the telephone service is looked up through
                // the static navigation call, and the invite is tagged with source anchor_profile.
                RouterProvider.getInstance()
                RouterProvider.navigation(ITelephoneService::class.java).sendCallInvited(
                    anchorDetailActivity,
                    ChatViewModels.session(anchorDetailActivity).userId(),
                    anchorDetailActivity.anchorId2,
                    "anchor_profile"
                )
                // callSource is set only after the invite call returns, so it records
                // anchor_profile_call for this call path.
                AnalyticsState.callSource = "anchor_profile_call"
            }
            2 -> {
                (anchorDetailActivity.viewModel as AnchorDetailViewModel).onEvent(
                    FollowEvent(
                        anchorDetailActivity.anchorId2
                    )
                )
            }
            3 -> {
                (anchorDetailActivity.viewModel as AnchorDetailViewModel).onEvent(
                    UnfollowEvent(
                        anchorDetailActivity.anchorId2
                    )
                )
            }
            4 -> {
                // Flipping gridEnabled and calling notifyDataSetChanged redraws all certification
                // items in the new mode; with no adapter nothing is flipped.
                anchorDetailActivity.certificationAdapter?.let {
                    it.gridEnabled = !it.gridEnabled
                    it.notifyDataSetChanged()
                }
                // A null adapter counts as gridEnabled true, so the label shows str_fold with the
                // down arrow; an adapter switched from false to true shows the same, and one
                // switched to false shows str_unfold with the up arrow.
                if (anchorDetailActivity.certificationAdapter?.gridEnabled ?: true) {
                    (anchorDetailActivity.viewBinding as AnchorDetailBinding).foldText.text = anchorDetailActivity.getString(
                        R.string.str_fold
                    )
                    (anchorDetailActivity.viewBinding as AnchorDetailBinding).foldArrow.setImageResource(
                        R.drawable.ic_anchor_detail_arrow_down
                    )
                } else {
                    (anchorDetailActivity.viewBinding as AnchorDetailBinding).foldText.text = anchorDetailActivity.getString(
                        R.string.str_unfold
                    )
                    (anchorDetailActivity.viewBinding as AnchorDetailBinding).foldArrow.setImageResource(
                        R.drawable.ic_anchor_detail_arrow_up
                    )
                }

                // The unfold event is tracked on every toggle in either direction, but only once
                // userDetail is loaded.
                anchorDetailActivity.userDetail?.let { userDetail ->
                    val map = mutableMapOf<String, String>()
                    map["anchor_id"] = userDetail.id.toString()
                    map["anchor_country"] = userDetail.country
                    map["anchor_level"] = userDetail.level.toString()
                    AnalyticsTracker.trackWithMap("anchor_profile_certification_unfold", map)
                }
            }
            5 -> {
                // The more dialog hides its delete option; cancel runs AnchorAction type 3, which
                // sends a BlockEvent, and delete runs type 4, which falls to AnchorAction's report
                // branch.
                MoreDialog().apply {
                    hideDelete = true
                    onCancelAction = AnchorAction(anchorDetailActivity, 3)
                    onReportAction = DefaultDialogAction.INSTANCE
                    onDeleteAction = AnchorAction(anchorDetailActivity, 4)
                }.show(anchorDetailActivity, null)
            }
            6 -> {
                anchorDetailActivity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Any index outside 0 to 6 lands here; getInstance's result is unused and the
                // store service shows the VIP dialog.
                RouterProvider.getInstance()
                RouterProvider.navigation(IStoreService::class.java).showVipPopDialog(anchorDetailActivity, null)
            }
        }
    }
}
