/*
 * Drives the in-call screen. The constructor looks up the views, builds the binding, sends the
 * opening view-model events and wires the buttons to listeners. The camera, camera-switch and
 * microphone buttons each check a DeviceFunctionInfo gate. When the gate is enabled, they flip a
 * status preference with runBlocking, apply the change to the shared RtcManager engine and show a
 * toast; otherwise they open the unlock dialog. The gates and elapsedSeconds are exposed through
 * matching properties, and refreshMatchTip turns elapsedSeconds into the match countdown. Hanging
 * up goes through a confirm dialog that sends the finish event to the view model.
 */
package app.call

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.parax.chat.maker.lite.R
import com.torletor.call.CallActivity
import com.torletor.logic.http.response.call.MatchCallTip
import com.torletor.logic.http.response.product.DeviceFunctionEnum
import com.torletor.logic.http.response.product.DeviceFunctionInfo
import com.torletor.logic.http.response.user.StrategyCall
import com.torletor.uibase.route.provider.IStoreService
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoCanvas
import app.provider.ActivityProvider
import app.prefs.CloseCameraAction
import app.prefs.MuteVoiceAction
import app.prefs.UseFrontCameraAction
import app.common.gone
import app.common.invisible
import app.common.show
import app.ext.onClick
import app.dialog4.ExitCallDialog
import app.call2.FinishCall
import app.call2.FinishFakeVideo
import app.call2.GetAnchorInfoRequest
import app.call2.JoinChatRoom
import app.call2.StopRingIntent
import app.call2.UnitState
import app.common.statusPreferences
import app.core.ServiceLocator
import app.databinding.CallingViewBinding
import app.rtc.RtcManager
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import app.binding3.MessageAdapter
import kotlinx.coroutines.runBlocking

/**
 * Holds the call activity, the call layout and the RTC channel name; constructing it has side
 * effects, because init stops the ring and joins the chat room at once.
 */
class CallingState(val callActivity: CallActivity, mainView: View, val channelName: String) {
    val binding: CallingViewBinding
    /**
     * Microphone gate read by toggleMicrophone; while it is null the mute button does nothing.
     */
    var micFunctionTip: DeviceFunctionInfo? = null
    /**
     * Camera-switch gate read by switchCamera; while it is null switchCamera returns without
     * effect.
     */
    var switchCameraFunctionTip: DeviceFunctionInfo? = null
    /**
     * Seconds of connected call, written through duration and subtracted from the countdown in
     * refreshMatchTip.
     */
    var elapsedSeconds: Int = 0
    /**
     * Peer user id, or -1 when the activity has neither a caller nor a callee id.
     */
    var anchorId: Long
    /**
     * Countdown and price used by refreshMatchTip; while it is null that method changes nothing.
     */
    var matchCallTip: MatchCallTip? = null
    var matchActive: Boolean = false
    /**
     * Chat adapter built on first access; init reads it when attaching the RecyclerView, so the
     * factory runs during construction.
     */
    val adapter: kotlin.Lazy<MessageAdapter?>
    /**
     * Camera on/off gate read by toggleCamera; while it is null the camera button does nothing.
     */
    var callCameraTipFunctionInfo: DeviceFunctionInfo? = null

    init {
        // Each lookup throws through requireView if the layout lacks that id, so a broken layout
        // fails at construction rather than on first use.
        val tvTime = requireView<TextView>(mainView, R.id.call_time_tv)
        val clInputLayout: ConstraintLayout = requireView<ConstraintLayout>(mainView, R.id.cl_bottom)
        val layerWelcome: ConstraintLayout = requireView<ConstraintLayout>(mainView, R.id.csl_vip_welcome)
        val cvLocal: CardView = requireView<CardView>(mainView, R.id.cv_local_view)
        val etInput: EditText = requireView<EditText>(mainView, R.id.et_input)
        val flCamera: ImageView = requireView<ImageView>(mainView, R.id.fl_close_camera)
        val flMike: ImageView = requireView<ImageView>(mainView, R.id.fl_mike)
        val flRemote: FrameLayout = requireView<FrameLayout>(mainView, R.id.fl_remote_view)
        val flSwitchCamera: ImageView = requireView<ImageView>(mainView, R.id.fl_switch_camera)
        val ivArrow: ImageView = requireView<ImageView>(mainView, R.id.iv_bubble_arrow)
        val ivClose: ImageView = requireView<ImageView>(mainView, R.id.iv_call_close)
        val ivCharge: ImageView = requireView<ImageView>(mainView, R.id.iv_charge_entrance)
        val ivGift: ImageView = requireView<ImageView>(mainView, R.id.iv_gift)
        val ivLike: ImageView = requireView<ImageView>(mainView, R.id.iv_liked)
        val ivNewPackage: ImageView = requireView<ImageView>(mainView, R.id.iv_new_package)
        val ivSend: ImageView = requireView<ImageView>(mainView, R.id.iv_send)
        val ivAvatar: ImageView = requireView<ImageView>(mainView, R.id.iv_user_avatar)
        val ivVipBorder: ImageView = requireView<ImageView>(mainView, R.id.iv_vip_border)
        val lavLike: LottieAnimationView = requireView<LottieAnimationView>(mainView, R.id.lav_like)
        val llNewPackage: LinearLayout = requireView<LinearLayout>(mainView, R.id.ll_call_new_package)
        val llRecharge: LinearLayout = requireView<LinearLayout>(mainView, R.id.ll_recharge_tip)
        val flLocal: ShapeFrameLayout = requireView<ShapeFrameLayout>(mainView, R.id.local_view_layout)
        val rvChat: RecyclerView = requireView<RecyclerView>(mainView, R.id.rv_chat)
        val sllCountDown: ShapeLinearLayout =
            requireView<ShapeLinearLayout>(mainView, R.id.sll_random_match_count_down)
        val srlInput: ShapeRelativeLayout = requireView<ShapeRelativeLayout>(mainView, R.id.srl_input)
        val stvBubble: ShapeTextView = requireView<ShapeTextView>(mainView, R.id.stv_call_bubble)
        val stvRecharge: ShapeTextView = requireView<ShapeTextView>(mainView, R.id.stv_recharge_tip)
        val stvOff: ShapeTextView = requireView<ShapeTextView>(mainView, R.id.tvCameraOff)
        val tvFemalePrice: TextView = requireView<TextView>(mainView, R.id.tv_female_match_tip)
        val tvCountdown: TextView =
            requireView<TextView>(mainView, R.id.tv_random_match_count_down)
        val tvGreeting: TextView = requireView<TextView>(mainView, R.id.tv_vip_welcome)
        // The binding is built by hand with positional arguments, so adding or moving a view means
        // keeping this call in step with the binding constructor's parameter order.
        this.binding = CallingViewBinding(
            mainView as ConstraintLayout,
            tvTime,
            layerWelcome,
            etInput,
            flCamera,
            flMike,
            flRemote,
            flSwitchCamera,
            ivArrow,
            ivClose,
            ivCharge,
            ivGift,
            ivLike,
            ivNewPackage,
            ivSend,
            ivAvatar,
            ivVipBorder,
            lavLike,
            llNewPackage,
            llRecharge,
            flLocal,
            rvChat,
            sllCountDown,
            stvBubble,
            stvRecharge,
            stvOff,
            tvFemalePrice,
            tvCountdown,
        )
        this.adapter = lazy { CallLazyFactory(callActivity, 0)() as MessageAdapter? }

        // Default for a missing peer; in a match call with no peer id it also reaches
        // AnalyticsState as "-1".
        this.anchorId = -1
        // Ringing stops first, before any anchor or chat-room event is sent.
        processIntent(StopRingIntent.INSTANCE)
        // The peer is the caller when this side received the call, and the callee when this side
        // placed it.
        val userId = if (callActivity.isReceive) {
            callActivity.callerInfo?.caller
        } else {
            callActivity.calleeInfo?.callee
        }
        if (userId != null) {
            val id = userId
            this.anchorId = id
            // Anchor info is requested only when a peer id exists.
            callActivity.viewModel.handleEvent(GetAnchorInfoRequest(id))
        }
        callActivity.viewModel.handleEvent(UnitState.INSTANCE)
        // Joins the chat room for this channel; the same name is later passed to FinishCall or
        // FinishFakeVideo.
        callActivity.viewModel.handleEvent(JoinChatRoom(channelName))
        rvChat.setLayoutManager(
            LinearLayoutManager(
                callActivity.binding.root.context
            )
        )
        // Reading value here forces the lazy adapter to be created now.
        rvChat.setAdapter(this.adapter.value)
        ivClose.setEnabled(true)
        // Selected state mirrors the saved preferences: a selected camera button means the camera
        // is off, and a selected mike button means the mute-voice flag is set.
        flCamera.setSelected(callActivity.statusPreferences.isCloseCamera)
        flMike.setSelected(callActivity.statusPreferences.getBoolean("mute-voice", false))
        if (callActivity.isMatchCall) {
            AnalyticsState.anchorId = this.anchorId.toString()
        }

        val userDetail = callActivity.userDetail
        val strategyCall: StrategyCall? = userDetail?.strategyCall
        // The new-package entry shows only when a strategy exists, is unpaid and the activity's
        // group is "B"; a null user detail hides it.
        if (strategyCall != null && !strategyCall.isPay && callActivity.group == "B") {
            llNewPackage.show()
        } else {
            llNewPackage.gone()
        }
        ivNewPackage.setOnClickListener(CallClickListener(callActivity, 0))
        // Returning true marks each touch as handled, so these views' own onTouchEvent handling is
        // skipped.
        flRemote.setOnTouchListener { _, _ -> true }
        rvChat.setOnTouchListener { _, _ -> true }
        // Hanging up always asks first through showExitDialog.
        ivClose.onClick(
            500L,
            { showExitDialog() }
        )
        ivCharge.setOnClickListener(CallButtonClickListener(this, 1))
        etInput.addTextChangedListener(TextWatcherAdapter(this, 0))
        ivGift.setOnClickListener(CallClickListener(callActivity, 1))
        ivSend.setOnClickListener(
            CallActionClickListener(this, callActivity)
        )
        flSwitchCamera.setOnClickListener(CallButtonClickListener(this, 2))
        flMike.setOnClickListener(CallButtonClickListener(this, 3))
        flCamera.setOnClickListener(CallButtonClickListener(this, 4))
        ivLike.setOnClickListener(
            CallActionClickListener(callActivity, this, 2)
        )
        lavLike.setOnClickListener(
            CallActionClickListener(callActivity, this, 0)
        )
        etInput.isFocusableInTouchMode = true
        etInput.setOnClickListener(CallButtonClickListener(this, 0))
    }

    /** The call screen this state belongs to. */
    val activity: CallActivity
        get() = callActivity

    /** Seconds since the call connected, as the screen shows them. */
    var duration: Int
        get() = elapsedSeconds
        set(value) {
            elapsedSeconds = value
        }

    /** The camera-off, camera-switch and microphone functions, in the order the server lists them. */
    var primaryFunction: DeviceFunctionInfo?
        get() = callCameraTipFunctionInfo
        set(value) {
            callCameraTipFunctionInfo = value
        }
    var secondaryFunction: DeviceFunctionInfo?
        get() = switchCameraFunctionTip
        set(value) {
            switchCameraFunctionTip = value
        }
    var tertiaryFunction: DeviceFunctionInfo?
        get() = micFunctionTip
        set(value) {
            micFunctionTip = value
        }

    /** A function just unlocked does what the user asked for. */
    fun refreshPrimaryFunction() = toggleCamera()
    fun refreshSecondaryFunction() = switchCamera()
    fun refreshTertiaryFunction() = toggleMicrophone()

    val messageAdapter: MessageAdapter?
        get() = adapter.value

    /** Runs once the call is connected: the VIP welcome for VIP users. */
    suspend fun onCallConnected() {
        // The welcome runs inline, so onCallConnected suspends until VipWelcomeCoroutine.run
        // returns.
        VipWelcomeCoroutine(callActivity, this).run()
    }

    /**
     * Shows the local camera in the small view once the camera may be used: a real call renders
     * its RTC preview there unless the camera is turned off; a fake video only starts the preview.
     */
    fun setupLocalVideo() {
        val container: ViewGroup = binding.localViewLayout
        // Clearing the container drops any texture view from an earlier setup; the time and
        // camera-off views are put back before anything else.
        container.removeAllViews()
        container.addView(binding.callTimeTv)
        container.addView(binding.tvCameraOff)
        val rtc = RtcManager.instance
        // A fake video only starts the engine preview: no texture view or canvas is attached, and
        // the camera-off label keeps its current visibility.
        if (callActivity.fakeVideoInfo != null) {
            rtc.rtcEngine?.startPreview()
            return
        }
        // With the camera off, the label shows and local video is muted without creating a view;
        // toggleCamera builds the view if the camera is later turned on.
        if (callActivity.statusPreferences.isCloseCamera) {
            binding.tvCameraOff.visibility = View.VISIBLE
            rtc.muteLocalVideo(true)
            return
        }
        binding.tvCameraOff.visibility = View.INVISIBLE
        val uid = ActivityProvider.userPreferences(callActivity).uid.toInt()
        val view = rtc.createTextureView(callActivity)
        // -1 by -1 is MATCH_PARENT in both directions, so the video fills the container.
        view.layoutParams = FrameLayout.LayoutParams(-1, -1)
        container.addView(view)
        // The camera direction follows the saved front-camera preference, which switchCamera
        // updates.
        val direction = if (callActivity.statusPreferences.isUseFrontCamera) CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT else CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR
        rtc.rtcEngine?.setCameraCapturerConfiguration(
            CameraCapturerConfiguration(
                CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_MANUAL,
                direction
            )
        )
        // The canvas is attached after the capturer configuration, and local video is then unmuted
        // in case it was muted while the camera was off.
        rtc.rtcEngine?.setupLocalVideo(VideoCanvas(view, 1, uid))
        rtc.muteLocalVideo(false)
    }

    /**
     * Asks before hanging up; a confirmed hang-up ends a fake video through the view model as
     * unanswered-complete, and a real call with FinishCall.
     */
    fun showExitDialog() {
        val dialog = ExitCallDialog()
        // Nothing happens until onConfirm runs; it first disables the close button, and nothing
        // here enables it again, so the button cannot send a second finish event.
        dialog.onConfirm = {
            ivCloseEnabled(false)
            if (callActivity.fakeVideoInfo != null) {
                // Both finish events carry the channel name and the same reason text.
                callActivity.viewModel.handleEvent(FinishFakeVideo(channelName, true, "用户挂断"))
            } else {
                callActivity.viewModel.handleEvent(FinishCall(channelName, "用户挂断"))
            }
        }
        dialog.show(callActivity.supportFragmentManager, "ExitCallDialog")
    }

    private fun ivCloseEnabled(enabled: Boolean) {
        binding.ivCallClose.isEnabled = enabled
    }

    // Fails the same way a generated view binding does when a required view is absent.
    private fun <T : View> requireView(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun switchCamera() {
        // Without a camera-switch gate the tap is ignored.
        val switchCamera: DeviceFunctionInfo = this.switchCameraFunctionTip ?: return
        // When enabled, the method flips and saves the front-camera preference, switches the
        // engine camera, then shows a toast; when disabled, it offers the unlock dialog.
        if (switchCamera.enable) {
            val nextFrontCamera = !callActivity.statusPreferences.isUseFrontCamera
            val preferences = callActivity.statusPreferences
            // runBlocking waits on the calling thread until the preference write finishes, so the
            // new direction is stored before the engine switches.
            runBlocking { UseFrontCameraAction(preferences, nextFrontCamera).execute() }
            val rtcManager = RtcManager.instance
            // If the engine is not initialized, only a log line is written, yet the preference
            // stays flipped and the toast is still shown.
            if (rtcManager.isInit) {
                rtcManager.rtcEngine?.switchCamera()
            } else {
                Log.e("[ RtcManager ]", "RtcManager not init")
            }
            // The toast names the new direction: true means front.
            ToastHelper.show(
                (if (nextFrontCamera)
                    R.string.str_front_camera_switched
                else
                    R.string.str_rear_camera_switched),
                callActivity
            )
        } else {
            val deviceFunctionEnum = DeviceFunctionEnum.CAMERA_SWITCH
            val switchCamera2 = this.switchCameraFunctionTip
            // Re-reads the field, which was non-null on entry, and passes it together with
            // CAMERA_SWITCH.
            showUnlockDialog(deviceFunctionEnum, switchCamera2!!)
        }
    }

    fun showUnlockDialog(
        deviceFunctionEnum: DeviceFunctionEnum? = null,
        deviceFunctionInfo: DeviceFunctionInfo? = null
    ) {
        // The store service is fetched from ServiceLocator on each call; the first callback opens
        // the VIP pop dialog, and the second is CallActionLambda with index 1.
        val iStoreService = ServiceLocator.get(IStoreService::class.java)
        iStoreService.showUnlockDeviceFunctionDialog(
            callActivity, deviceFunctionEnum, deviceFunctionInfo,
            { iStoreService.showVipPopDialog(callActivity, null) },
            CallActionLambda(
                callActivity,
                1
            )
        )
    }

    fun toggleCamera() {
        // Without a camera gate the tap does nothing.
        val cameraFn = this.callCameraTipFunctionInfo ?: return
        if (cameraFn.enable) {
            // isClose is the new state: a saved false becomes true, which turns the camera off.
            val isClose = !callActivity.statusPreferences.isCloseCamera
            val preferences = callActivity.statusPreferences
            runBlocking { CloseCameraAction(preferences, isClose).execute() }
            // The button's selected state follows the new value, the same rule init applies.
            binding.flCloseCamera.setSelected(isClose)
            // The container is rebuilt on both paths, which drops the old texture view.
            val container: ViewGroup = this.binding.localViewLayout
            container.removeAllViews()
            container.addView(this.binding.callTimeTv)
            container.addView(this.binding.tvCameraOff)
            // Turning the camera off mutes local video and shows the label without a view; turning
            // it on unmutes, adds a new full-size texture view, applies the saved direction and
            // attaches the canvas.
            if (isClose) {
                this.binding.tvCameraOff.setVisibility(View.VISIBLE)
                val rtc = RtcManager.instance
                rtc.muteLocalVideo(true)

                ToastHelper.show(R.string.str_camera_is_turned_off, callActivity)
            } else {
                val rtc = RtcManager.instance
                rtc.muteLocalVideo(false)
                val playerView: TextureView? = rtc.createTextureView(callActivity)
                playerView?.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
                container.addView(playerView)
                binding.tvCameraOff.setVisibility(View.INVISIBLE)
                val isFront = callActivity.statusPreferences.isUseFrontCamera
                val direction = if (isFront) CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT else CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR
                rtc.rtcEngine?.setCameraCapturerConfiguration(
                    CameraCapturerConfiguration(
                        CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_MANUAL,
                        direction
                    )
                )

                val uid = ActivityProvider.userPreferences(callActivity).uid.toInt()
                rtc.rtcEngine?.setupLocalVideo(VideoCanvas(playerView, 1, uid))
                ToastHelper.show(R.string.str_camera_is_turned_on, callActivity)
            }
        } else {
            val deviceFunctionEnum = DeviceFunctionEnum.CAMERA_CLOSE
            val cameraFn2 = this.callCameraTipFunctionInfo
            // When the gate is disabled, the unlock dialog is offered for CAMERA_CLOSE with the
            // current camera info.
            showUnlockDialog(deviceFunctionEnum, cameraFn2!!)
        }
    }

    fun toggleMicrophone() {
        val micFn = this.micFunctionTip
        // Without a microphone gate the tap does nothing.
        if (micFn == null) {
            return
        }
        if (micFn.enable) {
            // micOn holds the new muted state. For example, with mute-voice false, micOn is true:
            // the stream is muted, the button is selected and the "off" toast is shown.
            val micOn = !callActivity.statusPreferences.getBoolean("mute-voice", false)
            val preferences = callActivity.statusPreferences
            runBlocking { MuteVoiceAction(preferences, micOn).execute() }
            this.binding.flMike.setSelected(micOn)
            val rtc = RtcManager.instance
            // As in switchCamera, an uninitialized engine only logs, while the preference and
            // button have already changed.
            if (rtc.isInit) {
                rtc.rtcEngine?.muteLocalAudioStream(micOn)
            } else {
                Log.e("[ RtcManager ]", "RtcManager not init")
            }

            ToastHelper.show(
                (if (micOn)
                    R.string.str_micrphone_is_off
                else R.string.str_micrphone_is_on),
                callActivity
            )
        } else {
            val deviceFunctionEnum = DeviceFunctionEnum.VOICE_MUTE
            val micFunctionTip = this.micFunctionTip
            // When the gate is disabled, the unlock dialog is offered for VOICE_MUTE with the same
            // info.
            showUnlockDialog(deviceFunctionEnum, micFunctionTip!!)
        }
    }

    fun refreshMatchTip() {
        // With no tip set, nothing is shown or changed.
        val tip: MatchCallTip? = this.matchCallTip ?: return
        val context: Context = callActivity
        // This block shows the full countdown; the remaining-time step below overwrites it in the
        // same call, or hides the view.
        if (!tip!!.isRandomMatch) {
            binding.tvFemaleMatchTip.text =
                Html.fromHtml(context.getString(
                    R.string.str_match_call_tip_value,
                    tip.countDownTime.toString(),
                    tip.callPrice
                )
            )
            binding.tvFemaleMatchTip.show()
        } else {
            binding.sllRandomMatchCountDown.show()
            binding.tvRandomMatchCountDown.setText(tip.countDownTime.toString())
        }
        // Example: a countDownTime of 30 with 12 elapsed seconds gives 18, shown as the number or
        // in the tip text; with 30 or more elapsed seconds the result is 0 or less and the view is
        // hidden.
        var remaining = tip.countDownTime - this.elapsedSeconds

        if (remaining <= 0) {
            // At or past the end, only the view for the current tip kind is hidden; the other view
            // is left as it was.
            if (tip.isRandomMatch) {
                binding.sllRandomMatchCountDown.invisible()
                return
            }
            binding.tvFemaleMatchTip.invisible()
            return
        } else if (tip.isRandomMatch) {
            binding.tvRandomMatchCountDown.setText(remaining.toString())
            return
        } else {
            binding.tvFemaleMatchTip.text =
                Html.fromHtml(context.getString(R.string.str_match_call_tip_value, remaining.toString(), tip.callPrice))
            return
        }
    }
}
