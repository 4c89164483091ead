/*
 * Reacts to a PaySuccessEvent on the call screen through two independent checks run in order. If a
 * call is active, the view model gets its unit state, and for group "B" the calling placeholder is
 * swapped for a full-size player view. If the call flow state is 1 and the call is a strategy
 * call, a video call is placed to the stored callee and logged in the activity's action list. An
 * event meeting both conditions runs both blocks.
 */
package app.call

import android.util.Log
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.call.action.CallViewModel
import app.call2.CallViewState
import app.call2.MakeCall
import app.events.PaySuccessEvent
import app.events.RemoteNotifyEvent
import app.ext.hide
import app.ext.show
import app.user.UserSession
import com.torletor.call.CallActivity

class PaySuccessHandler(private val activity: CallActivity) {

    /**
     * 处理支付成功事件
     */
    fun handle(event: RemoteNotifyEvent) {
        // Any other RemoteNotifyEvent, or a payment event outside a call, skips this block.
        if (event is PaySuccessEvent && CallFlow.isInCall()) {
            val viewModel = activity.getViewModel() as CallViewModel
            viewModel.handleEvent(CallViewState.UnitState)
            if (activity.group == "B") {
                activity.callingState?.binding?.imageView?.hide()
                activity.callingState?.binding?.textView?.hide()

                // Built in code, zoomed to fill and with controls disabled, then added to the
                // calling container with -1 (match parent) for both dimensions.
                val playerView = PlayerView(activity, null)
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                playerView.useController = false
                playerView.controllerAutoShow = false
                activity.callingState?.binding?.container?.addView(
                    playerView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams(-1, -1)),
                )

                (activity.videoPlayerManager.controller as n2.i0_2).u()
                activity.videoPlayerManager.attachView(playerView)
                val player = activity.playerHolder.value.player
                (player as d2.i_2).a()
                (player as n2.i0_2).U()
                (activity.videoPlayerManager.controller as n2.i0_2).f0(1.0f)
            }
        }

        if (event is PaySuccessEvent && CallFlow.callState == 1) {
            if (activity.isStrategyCall) {
                Log.d("TAG", "PaySuccessEvent---:策略来电充值成功，转为拨打 ")
                activity.fullScreenController?.binding?.lottieView?.hide()
                activity.fullScreenController?.binding?.rootView?.show()
                CallFlow.processIntent(
                    MakeCall(
                        fromUid = UserSession.get(activity).uid(),
                        isCallVideo = true,       //是否是视频通话
                        calleeInfo = activity.calleeInfo!!.callee,           //被动手的用户
                        callSource = activity.calleeInfo!!.source
                    )
                )
                // Every converted event appends one timestamped entry, so repeated events add
                // duplicate records.
                val entry = CallRecordEntry(
                    action = "拨打电话",
                    timestamp = System.currentTimeMillis()
                )
                activity.recordActionList.add(entry)
            }

        }
    }
}
