/*
 * Handles call-screen callbacks using an action code fixed at construction. Code 0 sends a gift to
 * the other party and records a tracking event. Code 1 asks the view model to unlock a device
 * function. Codes 2 and 3 pass a permission name to the granted or denied path, and any other code
 * forwards a call event to CallActivity.handleCallState. Each branch casts its argument to the
 * type its code expects, so a mismatched payload throws ClassCastException.
 */
package app.call

import app.provider.ActivityProvider
import tracking.AnalyticsTracker as Tracker
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.call2.SendGift
import app.call2.UnlockDeviceFunction
import app.call.event.CallEvent
import com.parax.chat.maker.lite.R
import com.torletor.call.CallActivity
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.logic.http.response.product.DeviceFunctionInfo
import java.util.LinkedHashMap
import app.rtc.RtcManager
import app.sort.AnalyticsState
import app.scheduler.ToastHelper

/**
 * The instance serves as a function value, and actionType never changes, so one instance handles
 * only one kind of callback.
 */
class CallActionLambda(
    private val activity: CallActivity,
    private val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> { // send gift
                val gift = p1 as GiftItem
                AnalyticsState.paySource = "send_gift"
                val selfId = ActivityProvider.userPreferences(activity).uid
                // The other party depends on call direction: on a received call it is the caller,
                // otherwise the callee. If that info is null, the !! on the next line throws
                // NullPointerException before any event is sent.
                val targetUid = if (activity.isReceive) activity.callerInfo?.caller else activity.calleeInfo?.callee

                activity.viewModel.handleEvent(SendGift(selfId, targetUid!!, gift))

                // The tracking map is built only after the gift event reaches the view model, and
                // anchor_id holds the target uid as text.
                val map = LinkedHashMap<String, String>()
                map["anchor_id"] = targetUid.toString()
                map["msg_type"] = "Gift"
                Tracker.trackWithMap("send_msg", map)
            }
            1 -> { // unlock device function
                val info = p1 as DeviceFunctionInfo
                activity.viewModel.handleEvent(UnlockDeviceFunction(info))
            }
            2 -> {
                onPermissionResult(p1 as String)
            }
            3 -> {
                onPermissionResult(p1 as String)
            }
            else -> {
                CallActivity.handleCallState(activity, p1 as CallEvent)
            }
        }
    }

    /**
     * The method checks actionType again: 2 takes the granted path, and any other code (here 3)
     * shows a toast asking the user to grant the permission.
     */
    private fun onPermissionResult(permission: String) {
        when (actionType) {
            2 -> { // permission granted
                if (permission == "android.permission.RECORD_AUDIO") {
                    val cs = activity.callingState
                    if (cs != null) {
                        val context = cs.callActivity
                        // matchActive guards the microphone restart so it runs once per calling
                        // state. It is reset to false on SecurityException so a later grant can
                        // retry.
                        if (!cs.matchActive) {
                            try {
                                cs.matchActive = true
                                // restart the local microphone
                                val rtcManager = RtcManager.instance
                                if (rtcManager.isInit) {
                                    // Turning local audio off and then on restarts capture now
                                    // that RECORD_AUDIO is granted. The stream is then unmuted,
                                    // and the stored mute-voice preference (default false) is
                                    // applied again, so a user who had muted stays muted.
                                    rtcManager.rtcEngine?.enableLocalAudio(false)
                                    rtcManager.rtcEngine?.enableLocalAudio(true)
                                    rtcManager.rtcEngine?.muteLocalAudioStream(false)
                                }
                                val muted = ActivityProvider.statusPreferences(context).getBoolean("mute-voice", false)
                                val manager = RtcManager.instance
                                if (manager.isInit) {
                                    manager.rtcEngine?.muteLocalAudioStream(muted)
                                } else {
                                    Log.e("[ RtcManager ]", "RtcManager not init")
                                }
                            } catch (e: SecurityException) {
                                e.printStackTrace()
                                cs.matchActive = false
                            }

                            // BLUETOOTH_CONNECT is a runtime permission only from API 31. It is
                            // requested only while the activity is resumed, and the empty
                            // callbacks mean the result is ignored. This step sits outside the
                            // try, so it runs even after a SecurityException.
                            if (context.lifecycle.currentState == Lifecycle.State.RESUMED && Build.VERSION.SDK_INT >= 31) {
                                context.requestPermissionsWithCallbacks(
                                    "android.permission.BLUETOOTH_CONNECT",
                                    onGranted = { },
                                    onDenied = { }
                                )
                            }
                        }
                    }
                }
                if (permission == "android.permission.CAMERA") {
                    // Local video is set up one second later through the root view's queue.
                    // callingState is read at that moment, so nothing happens if it has become
                    // null by then.
                    activity.binding.root.postDelayed({ activity.callingState?.setupLocalVideo() }, 1000L)
                }
            }
            else -> {
                ToastHelper.show(R.string.str_please_grant_permission, activity)
            }
        }
    }
}
