/*
 * Binds the full-screen call layout to a `CallActivity` and turns the activity's flags into the
 * visible panels and button behaviour. The init block chooses the status text and panels, then
 * wires the pick-up and decline clicks to call events. Each action is recorded with a timestamp in
 * `recordActionList` and logged to analytics. As its last step, init sends a `StrategyCallEvent`
 * to the view model. The setters post their view changes through `runOnUiThread`, so any thread
 * may call them.
 */
package app.call

import android.view.View
import com.parax.chat.maker.lite.R
import com.torletor.call.CallActivity
import app.call.action.CallViewModel
import app.call2.MakeCall
import app.call2.FinishFakeVideo
import app.call2.RefusedInvited
import app.call2.AcceptInvited
import app.call2.CancelCall
import app.call2.GetAnchorInfoRequest as StrategyCallEvent
import app.common.gone as hide
import app.ext.onClick
import app.common.show
import tracking.AnalyticsTracker
import app.databinding.MakeCallFullScreenBinding
import app.provider.ActivityProvider
import org.json.JSONObject

class CallViewBinding(val activity: CallActivity, rootView: View) {
    val binding: MakeCallFullScreenBinding = MakeCallFullScreenBinding.bind(rootView)

    init {
        // Incoming or strategy calls start answerable with both buttons enabled. An outgoing call
        // shows the calling text and starts with both buttons disabled.
        if (activity.isReceive || activity.isStrategyCall) {
            showStatusText(R.string.str_waiting_for_response)
            activity.group?.let {
                // An empty group leaves the layout's default panels. Group "A" shows the state
                // text and the call-me-now panel. Any other group shows the price and free-call
                // panels and logs the fake-video impression.
                if (it.isNotEmpty()) {
                    if (activity.group == "A") {
                        binding.llCallPrice.hide()
                        binding.tvCallState.show()
                        binding.llFreeCall.hide()
                        binding.llCallMeNow.show()
                    } else {
                        // `isInProfile` is true only when `location` is exactly "AnchorDetail".
                        val isInProfile = activity.location == "AnchorDetail"
                        AnalyticsTracker.trackWithMap("show_free_fakevideo_call", hashMapOf(
                            "is_in_profile" to isInProfile,
                            "anchor_id" to activity.calleeInfo?.callee.toString()
                        ))
                        binding.llCallPrice.show()
                        binding.tvCallState.hide()
                        binding.llFreeCall.show()
                        binding.llCallMeNow.hide()
                    }
                }
            }
            setCallButtonsEnabled(true)
        } else {
            showStatusText(R.string.str_calling)
            setCallButtonsEnabled(false)
        }
        binding.btnPickup.onClick(clickInterval = 500L) {
            // An incoming call is accepted with the caller's id and channel, then the handler
            // returns before any outgoing logic runs. `callerInfo` must be non-null here.
            if (activity.isReceive) {
                processIntent(AcceptInvited(activity.callerInfo!!.caller.toString(), activity.callerInfo!!.channel))
                activity.recordActionList.add(
                    CallRecordEntry("同意通话", System.currentTimeMillis())
                )
                return@onClick
            }
            // Strategy-call clicks are logged whenever a group is set. Group "B" additionally logs
            // a fake-video click.
            if (!activity.group.isNullOrEmpty()) {
                val isInProfile = activity.location == "AnchorDetail"
                AnalyticsTracker.trackWithMap("click_strategy_call", hashMapOf(
                    "anchor_id" to (activity.calleeInfo?.callee).toString(),
                    "is_in_profile" to isInProfile
                ))
                if (activity.group == "B") {
                    AnalyticsTracker.trackWithMap("click_fakevideo_call", hashMapOf(
                        "anchor_id" to (activity.calleeInfo?.callee).toString()
                    ))
                }
            }
            binding.llCallMeNow.hide()
            // Places the call from the stored uid to `calleeInfo.callee`, which must be non-null.
            // Both buttons are disabled afterwards so the call is not placed twice.
            processIntent(MakeCall(ActivityProvider.userPreferences(activity).uid, activity.calleeInfo!!.callee, true, activity.calleeInfo!!.source))
            activity.recordActionList.add(CallRecordEntry("拨打电话", System.currentTimeMillis()))
            setCallButtonsEnabled(false)
        }
        binding.btnDecline.onClick(clickInterval = 500L) {
            // Disabling comes before any event is sent, so a quick second tap cannot repeat the
            // decline.
            setCallButtonsEnabled(false)
            if (activity.isReceive) {
                processIntent(RefusedInvited(activity.callerInfo!!.channel))
                activity.recordActionList.add(
                    CallRecordEntry("拒绝通话", System.currentTimeMillis())
                )
            } else {
                if (!activity.group.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject()
                        AnalyticsTracker.appId?.let { jsonObject.put("app_id", it) }
                        AnalyticsTracker.sdk?.track("click_hangup_button", jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Without fakeVideoInfo, a normal cancel goes through  Otherwise the
                // view model ends the fake video and needs calleeInfo.c to be non-null.
                if (activity.fakeVideoInfo == null) {
                    processIntent(CancelCall(activity.calleeInfo?.channel))
                } else {
                    (activity.viewModel).handleEvent(
                        FinishFakeVideo(activity.calleeInfo?.channel!!, false, "用户主动取消")
                    )
                }
                activity.recordActionList.add(CallRecordEntry("取消通话", System.currentTimeMillis()))
                activity.trackCallEvent(
                    eventName = "cancel_call",
                    anchorId = activity.calleeInfo?.callee.toString(),
                    channelId = activity.calleeInfo?.channel.toString()
                )
            }
        }
        // `otherId` is the caller for incoming calls and the callee otherwise. The matching info
        // object must be non-null, or this line throws.
        val otherId = if (activity.isReceive) activity.callerInfo!!.caller else activity.calleeInfo!!.callee
        // The strategy-call impression is logged only when a location was supplied.
        if (!activity.location.isNullOrEmpty()) {
            val isInProfile = activity.location == "AnchorDetail"
            AnalyticsTracker.trackWithMap("show_strategy_call", hashMapOf(
                "is_in_profile" to isInProfile,
                "anchor_id" to otherId
            ))
        }
        val vm = activity.viewModel
        vm.handleEvent(StrategyCallEvent(otherId))
    }

    /**
     * Both buttons always switch together on the UI thread.
     */
    fun setCallButtonsEnabled(enabled: Boolean) {
        activity.runOnUiThread { binding.btnPickup.isEnabled = enabled; binding.btnDecline.isEnabled = enabled }
    }

    /** Enables the pick-up and decline buttons while the user may answer or cancel. */
    fun showActionButtons(show: Boolean) = setCallButtonsEnabled(show)

    fun showStatusText(resId: Int) {
        activity.runOnUiThread { binding.tvCallState.setText(resId) }
    }

    fun showReasonDialog(reason: String, listener: ReasonDialogListener) {
        activity.runOnUiThread {
            listener.show(activity, reason)
        }
    }
}
