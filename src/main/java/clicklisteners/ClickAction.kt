/*
 * Routes a click to one of many unrelated actions: each listener keeps the object to act on and an
 * integer kind, and onClick picks a branch by kind, casts target to the type that branch expects
 * and runs it. Some branches rewrite the player's track selection parameters and close a popup.
 * Others forward to a static handler on a view or ad class, finish an activity or dismiss a
 * dialog. The rest open the chat route and record an analytics event. Kind and target must be
 * paired correctly when the listener is built, because a mismatch only shows up as a
 * ClassCastException at click time.
 */
package clicklisteners

import app.adapter2.MultiItemAdapter
import anchor.list.AnchorListFragment
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.parax.chat.maker.lite.R
import com.torletor.call.CallRecordActivity
import com.torletor.chat.ChatActivity
import com.torletor.chat.view.im.GiftRightView
import com.torletor.chat.view.im.NotifyView
import com.torletor.chat.view.im.PrivateVideoLeftView
import com.torletor.home.MatchSuccessActivity
import com.torletor.logic.http.response.list.LikeMe
import com.torletor.logic.http.response.list.Match
import com.torletor.logic.http.response.list.MyLike
import com.torletor.message.custom.msg.NotifyMsg
import com.torletor.message.custom.msg.PrivateVideoMessage
import com.torletor.mine.AboutActivity
import com.torletor.mine.BlackUserActivity
import com.torletor.picture.media.MediaActivity
import com.torletor.store.NewWebPayActivity
import com.torletor.uibase.route.provider.IStoreService
import ui.adapter.BaseRvFooterAdapter as BaseFooterAdapter
import app.chat.handler.ConversationFragment
import app.norsaro.BindInviteCodeDialog
import app.norsaro.NorsaRoDialog
import app.dialog2.MatchTypeDialog
import engine.PlayerEngine
import functions.Factory2
import helpers.RouterHelper
import org.json.JSONObject
import playback.BasePlayerController
import app.router.RouterProvider
import support.SupportEntry
import support.SupportEntryData
import tracking.AnalyticsTracker
import trackselection.TrackSelectionParams
import trackselection.TrackSelectionParamsBuilder
import java.util.LinkedHashMap

/**
 * target is untyped and is cast only inside the chosen branch, so this one class can back many
 * listeners; kind never changes after construction.
 */
class ClickAction(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 clears the overrides of track type 1 and enables that type again, then shows
            // the auto string and dismisses C.
            0 -> with(target as TrackSelectionAdapter) {
                val sub = playerControlView
                val exoPlayer = sub.H1
                // When no player is attached, or command 29 is not reported as available, nothing
                // happens and the popup stays open.
                if (exoPlayer != null && (exoPlayer as BasePlayerController).isCommandAvailable(29)) {
                    val selectionParams = (sub.H1 as PlayerEngine).getTrackSelectionParameters()
                    // The builder starts from the player's current parameters, so settings other
                    // than the ones changed here carry over into the new TrackSelectionParams.
                    val builder = TrackSelectionParamsBuilder(selectionParams)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (sub.H1 as PlayerEngine).setTrackSelectionParameters(TrackSelectionParams(builder))
                    sub.x.a(1, sub.resources.getString(R.string.exo_track_selection_auto))
                    sub.C.dismiss()
                }
            }
            // Kind 1 uses the holder's adapter position: 0 passes y to e with R_2, 1 passes A, and
            // any other position only dismisses C.
            1 -> with (target as PaymentPresenter) {
                val position = this.bindingAdapterPosition
                val controlView = playerControlView
                val anchor = controlView.R_2
                when (position) {
                    0 -> controlView.e(controlView.y, anchor)
                    1 -> controlView.e(controlView.A, anchor)
                    else -> controlView.C.dismiss()
                }
            }

            // Kind 2 clears the overrides of type 3 and sets the ignored text selection flags to
            // -3; unlike kind 0, it passes nothing to x before dismissing.
            2 -> with(target as TrackSelectionAdapter) {
                val sub = playerControlView
                val exoPlayer = sub.H1
                if (exoPlayer != null && (exoPlayer as BasePlayerController).isCommandAvailable(29)) {
                    val selectionParams = (sub.H1 as PlayerEngine).getTrackSelectionParameters()
                    val builder = TrackSelectionParamsBuilder(selectionParams)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    (sub.H1 as PlayerEngine).setTrackSelectionParameters(TrackSelectionParams(builder))
                    sub.C.dismiss()
                }
            }

            // Kinds 3 and 4 hand the target and the clicked view to a static method of the
            // target's own class.
            3 -> with(target as com.applovin.impl.a.a.a_2) {
                com.applovin.impl.a.a.a_2.f(this, view)
            }

            4 -> with(target as com.applovin.impl.a.a.b.a.c_2) {
                com.applovin.impl.a.a.b.a.c_2.a(this, view)
            }

            // Kind 5 passes the native ad and the clicked view to MaxNativeAdView.b.
            5 -> with(target as MaxNativeAd) {
                MaxNativeAdView.b(this, view)
            }

            // Kinds 6 to 8 each call one no-argument method on their target.
            6 -> with(target as com.google.android.material.datepicker.m_2) {
                e()
            }

            7 -> with(target as com.google.android.material.textfield.b_2) {
                val editText = i
                // With no edit text set, the click does nothing; otherwise the text is cleared
                // before q runs.
                if (editText != null) {
                    editText.text?.clear()
                    q()
                }
            }

            8 -> with(target as com.google.android.material.textfield.d_2) {
                u()
            }

            // Kind 9 toggles password masking: a PasswordTransformationMethod is removed, and any
            // other method, or none, is replaced by the password one.
            9 -> with(target as com.google.android.material.textfield.j_2) {
                if (f != null) {
                    // The cursor is saved first because swapping the transformation method can
                    // reset the selection; -1 means there is no position to restore.
                    var cursor = f?.selectionEnd ?: -1
                    if (f != null && f.transformationMethod is PasswordTransformationMethod) {
                        f.transformationMethod = null
                    } else {
                        f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) {
                        f.setSelection(cursor)
                    }
                    q()
                }
            }

            // Kinds 10, 16, 22, 23 and 27, and the fallback branch, only finish their activity.
            10 -> with(target as CallRecordActivity) {
                finish()
            }
            11 -> with(target as ConversationFragment) {
                // An empty id, or one that is not all digits, ends the click before any navigation
                // or tracking happens.
                if (TextUtils.isEmpty(peerId) || !TextUtils.isDigitsOnly(peerId!!)) return
                // Inside with, view still names the click parameter, because a parameter shadows
                // the fragment's own view property; it must be non-null here.
                val context = view!!.context
                ChatActivity.Companion.start(peerId!!.toLong(), context)
                // The event is tracked only after ChatActivity.start returns, and it always uses
                // the source message_list.
                val eventParams: MutableMap<String, String> = LinkedHashMap()
                eventParams["source"] = "message_list"
                AnalyticsTracker.trackWithMap("topup_support_click", eventParams)
            }

            // Kinds 12 to 14 pass the message object and the clicked view to a static handleClick
            // on the matching chat view class.
            12 -> {
                GiftRightView.handleClick(target as Factory2, view)
            }

            13 -> {
                NotifyView.handleClick(target as NotifyMsg, view)
            }

            14 -> {
                PrivateVideoLeftView.handleClick(target as PrivateVideoMessage, view)
            }

            15 -> {
                with(target as AnchorListFragment) {
                    // The dialog is shown before the try block, so an exception while building or
                    // sending the event cannot stop it; such exceptions are only printed.
                    filterDialog.show(view!!.context, null)
                    try {
                        val properties = JSONObject()
                        // app_id is added only when it is set, and no event is sent when sdk is
                        // null.
                        AnalyticsTracker.appId?.let {
                            properties.put("app_id", it)
                        }
                        AnalyticsTracker.sdk?.track("filter_dialog", properties)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            16 -> {
                with(target as MatchSuccessActivity) {
                    finish()
                }
            }

            // Kinds 17 to 19 open the chat route with the item's id as peerId and a list name as
            // source; MyLike items send the same source as Match items.
            17 -> {
                RouterHelper.navigateWithExtra(
                    "/chat/ChatActivity",
                    "peerId",
                    (target as LikeMe).id,
                    "source",
                    "like_list"
                )
            }

            18 -> {
                RouterHelper.navigateWithExtra(
                    "/chat/ChatActivity",
                    "peerId",
                    (target as Match).id,
                    "source",
                    "match_list"
                )
            }

            19 -> {
                RouterHelper.navigateWithExtra(
                    "/chat/ChatActivity",
                    "peerId",
                    (target as MyLike).id,
                    "source",
                    "match_list"
                )
            }

            // Kind 20 fetches the store service through the router and shows its VIP popup on the
            // adapter's host context.
            20 -> {
                with(target as MultiItemAdapter) {
                    (RouterProvider.getInstance().getProvider(IStoreService::class.java) as IStoreService)
                        .showVipPopDialog(hostContext(), null)
                }
            }

            // Kinds 21, 25 and 26 close their dialog through dismissSafely.
            21 -> {
                with(target as MatchTypeDialog) {
                    dismissSafely()
                }
            }

            22 -> {
                with(target as AboutActivity) {
                    finish()
                }
            }

            23 -> {
                with(target as BlackUserActivity) {
                    finish()
                }
            }

            // Kind 24 runs the footer callback stored on the adapter.
            24 -> {
                with(target as BaseFooterAdapter) {
                    onFooterClick.invoke()
                }
            }

            25 -> {
                with(target as BindInviteCodeDialog) {
                    dismissSafely()
                }
            }

            26 -> {
                with(target as NorsaRoDialog) {
                    dismissSafely()
                }
            }

            27 -> {
                with(target as MediaActivity) {
                    finish()
                }
            }

            28 -> {
                with(target as SupportEntry) {
                    // The target is cast a second time to read peerId, so a kind 28 target must be
                    // both a SupportEntry and a SupportEntryData.
                    val peerId = (this as SupportEntryData).peerId
                    // This is the same guard as kind 11: a null, empty or non-digit id ends the
                    // click without navigation or tracking.
                    if (peerId.isNullOrEmpty() || !TextUtils.isDigitsOnly(peerId)) return
                    // Unlike kind 11, navigation goes through a route postcard that carries the id
                    // as a long.
                    RouterProvider.getInstance().buildPostcard("/chat/ChatActivity")
                        .withLong("peerId", peerId.toLong())
                        .withString("source", "coin_store")
                        .navigation()
                    // The event name matches kind 11; only the source value tells the two apart.
                    val eventParams: MutableMap<String, String> = LinkedHashMap()
                    eventParams["source"] = "coin_store"
                    AnalyticsTracker.trackWithMap("topup_support_click", eventParams)
                }
            }

            else -> {
                // Every kind not matched above, negative ones included, is treated as a
                // NewWebPayActivity.
                with(target as NewWebPayActivity) {
                    finish()
                }
            }
        }
    }
}
