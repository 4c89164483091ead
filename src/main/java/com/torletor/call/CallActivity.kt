/*
 * Runs one video call screen, covering outgoing, incoming, strategy and match calls, from the
 * invitation through the connected call to hang-up and the final analytics. initViews reads the
 * launch bundle, puts up the full-screen or match layout and subscribes to two sources: the view
 * model's shared flow and the app-wide EventEmitter flow. Events from both reach the static
 * handleCallState or the instance method handleInviteEvent. These update the shared fields
 * (calleeInfo, callerInfo, fakeVideoInfo, callingState) and hand follow-up intents to
 * processIntent. Each notable step is appended to recordActionList, which finishCall flattens into
 * the finish_call analytics event just before finishing the activity.
 */
package com.torletor.call

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import tracking.AnalyticsTracker
import app.call2.CallResetAction as CallConnected
import app.call2.ReqMatchCallTip as CallResetAction
import app.call2.CallStateEvent as CloseCallAction
import app.call2.RejectIntent as HangUpCommand
import app.call2.TimeoutIntent as HangUpFakeVideoCommand
import app.call2.JoinChannel
import app.call2.LeaveChannel
import app.call2.MakeCall
import app.call2.HangUpCommand as ResumeMatch
import app.call2.StartCall
import app.call2.StartFakeVideo
import app.call2.UnitState
import callbinding.CallActivityBinding
import app.call.CallActionLambda
import app.call.CallLaunchJob
import app.call.CallLazyFactory
import app.call.CallTimeoutCoroutine
import app.call.CallRecordWorker
import app.call.list.UiState
import app.call.event.ActionVisibilityEvent
import app.call.event.BlockFailedEvent
import app.call.event.CallDurationEvent
import app.call.event.MatchTipResult
import app.call.event.CallEvent
import app.call.event.StartCall as CallStarted
import app.call.event.CallbackCalleeReceive
import app.call.event.CallbackCalleeAcceptRemote as CalleeAccepted
import app.call.event.EndResult as CalleeBusy
import app.call.event.StartResult as CalleeOffline
import app.call.event.CallbackCalleeRefused as CalleeRefused
import app.call.event.OperateCancelInvitedFailure as CancelInviteFailure
import app.call.event.ChatEvent as CancelInviteSuccess
import app.call.event.RetryEvent as ContinueMatchResult
import app.call.event.DeviceFunctionInfoResult
import app.call.event.FinishCallFailure
import app.call.event.FinishCommunication2 as FinishCallRequest
import app.call.event.FinishCallSuccess
import app.call.event.FinishFakeVideo as FinishCommunication
import app.call.event.FinishFakeVideoSuccess
import app.call.event.FinishCall2 as HangUpEvent
import app.call.event.HeartFinish
import app.call.event.HeartPayInfo
import app.call.event.TelephoneCallerError as InviteError
import app.call.event.InviteEvent
import app.call.event.JoinChannelFailure
import app.call.event.BooleanEvent as LikeStateEvent
import app.call.event.StartUserMatchCall as MatchCallMatched
import app.call.event.MatchChannelUpdate
import app.call.event.MatchWaitTimeArrive
import app.call.event.OperateInvitedFailure
import app.call.event.OperateInvitedSuccess
import app.call.event.FakeVideoData as PrepareFakeVideo
import app.call.event.ReceiveMsg
import app.call.event.ReportFailedEvent
import app.call.event.SendMsgSuccess
import app.call.event.ServerKick
import app.result2.UnlockDeviceFunctionResult
import app.call.event.UserInfoResult2 as UserInfoResult
import app.call.event.UserOffline
import app.call.event.WaitUserJoinFailure
import app.call.processIntent
import app.call.callState
import app.events.PaySuccessEvent
import app.events.StoreDialogCloseEvent
import app.call.sendUiEvent
import app.call.isInCall
import app.call.eventFlow
import app.call.CallRecordEntry
import app.call.CallViewBinding
import app.call.CalleeInfo
import app.call.CallerInfo
import app.call.CallingState as CallingViewBinding
import app.call.VideoPlayCallback as FakeVideoListener
import app.call.action.CallViewModel
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.logic.http.response.call.FakeVideoInfo
import com.torletor.logic.http.response.user.UserDetail
import com.torletor.message.custom.msg.CallRecordMessage
import com.torletor.uibase.route.provider.IStoreService
import navigation.ActivityTracker
import config.PayConfig
import app.common.gone
import app.common.invisible
import app.common.visible
import app.common.DisplayUtils
import io.agora.rtc.video.VideoCanvas
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import matchcall.MatchCallController
import permission.PermissionProviders
import player.PlayerHolder
import player.VideoPlayerManager
import app.core.ServiceLocator
import app.rtc.RtcManager
import session.SessionCache
import app.provider.ActivityProvider
import app.scheduler.EventEmitter
import app.scheduler.PeriodicTaskRunner
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import uiext.fitStatusBar
import uiext.load
import uiext.loadRound

/**
 * Holds the state of the call in progress. Exactly one of fullScreenController or
 * matchCallController is built in initViews, and callingState replaces both once CallStarted
 * arrives. recordActionList is a synchronized list of timestamped steps that every handler appends
 * to, and finishCall reads it.
 */
@SuppressLint("MissingPermission", "SetTextI18n")
class CallActivity : BaseModelActivity<CallActivityBinding, CallViewModel>() {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        /**
         * Static dispatcher for call events, fed both by the view model's sharedFlow and by
         * CallEvent items from EventEmitter. Most branches act only through callingState or
         * fullScreenController. When that object does not exist yet, or no longer exists, the
         * event is dropped silently. Unknown event types fall through to Unit.
         */
        @JvmStatic
        fun handleCallState(activity: CallActivity, event: Any) {
            // Branches ending the call in the same way (join failure, wait timeout, server kick,
            // offline, finish, heartbeat end) all leave the channel first and then hand
            // processIntent either a close or a hang-up intent.
            when (event) {
                is DeviceFunctionInfoResult -> {
                    // Caches the three device-function slots on the calling state, so a later
                    // UnlockDeviceFunctionResult can find which slot to enable by id.
                    activity.callingState?.let { state ->
                        state.primaryFunction = event.cameraClose
                        state.secondaryFunction = event.cameraSwitch
                        state.tertiaryFunction = event.voiceMute
                    }
                }

                is UnlockDeviceFunctionResult -> {
                    // Ignored until the call has connected, because only then does callingState
                    // exist.
                    activity.callingState?.let { state ->
                        val success = event.result
                        val unlockItem = event.info

                        // 显示解锁结果提示
                        val messageRes = if (success) R.string.str_unlock_success else R.string.str_unlock_failure
                        // The toast is shown whether or not the unlocked id matches a slot; a
                        // result for an unknown id only produces the toast.
                        ToastHelper.showRes(messageRes, state.activity)

                        if (success) {
                            when {
                                // Slots are checked in order primary, secondary, tertiary, and
                                // only the first whose id matches is enabled and refreshed. The
                                // slot is replaced by a copy with enable = true rather than
                                // mutated in place.
                                state.primaryFunction?.id == unlockItem.id -> {
                                    state.primaryFunction = state.primaryFunction?.copy(enable = true)
                                    state.refreshPrimaryFunction()
                                }
                                state.secondaryFunction?.id == unlockItem.id -> {
                                    state.secondaryFunction = state.secondaryFunction?.copy(enable = true)
                                    state.refreshSecondaryFunction()
                                }
                                state.tertiaryFunction?.id == unlockItem.id -> {
                                    state.tertiaryFunction = state.tertiaryFunction?.copy(enable = true)
                                    state.refreshTertiaryFunction()
                                }
                            }
                        }
                    }
                }

                // 用户信息更新
                is UserInfoResult -> {
                    // Only the full-screen layout shows profile data, so match calls (which have
                    // no fullScreenController) skip this update entirely.
                    activity.fullScreenController?.let { controller ->
                        val user = event.userDetail
                        val host = controller.activity
                        // Stores the profile on the activity so other code reading userDetail sees
                        // the latest result.
                        host.userDetail = user
                        val fullScreenBinding = controller.binding
                        fullScreenBinding.tvName.text = user.name
                        fullScreenBinding.tvAge.text = user.age.toString()

                        // 国家国旗
                        fullScreenBinding.ivCountry.load(
                            user.countryImg,
                            R.drawable.img_placehoder_round_grey,
                            R.drawable.img_placehoder_round_grey
                        )

                        // 通话价格信息
                        fullScreenBinding.tvStrategyCallText.text = user.strategyCall?.strategyCallText
                        // The tip view shows the same strategyCallText as the text view above; a
                        // null strategyCall leaves both null.
                        fullScreenBinding.tvStrategyCallTip.text = user.strategyCall?.strategyCallText
                        // 原价
                        fullScreenBinding.tvOriginalPrice.text = user.callPrice
                        // 原价删除线
                        fullScreenBinding.tvOriginalPrice.paintFlags =
                            Paint.STRIKE_THRU_TEXT_FLAG or fullScreenBinding.tvOriginalPrice.paintFlags
                        // The price is built by plain string concatenation; a null strategyCall
                        // puts the literal null text after the label.
                        fullScreenBinding.tvCallPrice.text = "Call Price:" + user.strategyCall?.strategyPrice
                        // 用户相册：随机取一张非视频图片作背景，没有则用头像
                        val album = user.album
                        // A null album leaves the background as it was. An empty album, or one
                        // holding only videos, falls back to the avatar.
                        if (album != null) {
                            if (album.isNotEmpty()) {
                                // Shuffling before filtering makes the chosen background a random
                                // non-video image. For example, with photos A and B and one video,
                                // either A or B comes first after the filter. The shuffle reorders
                                // the profile's own album list in place.
                                Collections.shuffle(album)
                                val images = album.filter { !it.isVideo }
                                val first = images.getOrNull(0)
                                if (first != null) {
                                    fullScreenBinding.ivBgMakeCall.load(first.image)
                                } else {
                                    fullScreenBinding.ivBgMakeCall.load(user.avatar)
                                }
                            } else {
                                fullScreenBinding.ivBgMakeCall.load(user.avatar)
                            }
                        }
                        // 用户头像
                        val borderWidth = DisplayUtils.dp(2, host)
                        fullScreenBinding.ivAnchorAvatar.loadRound(
                            user.avatar,
                            R.drawable.img_placehoder_grey,
                            R.drawable.img_placehoder_grey,
                            borderColor = R.color.white,
                            borderWidth = borderWidth,
                            isCircle = true
                        )

                        // 性别信息
                        when (user.gender) {
                            2 -> { // 女性
                                fullScreenBinding.ivGender.setImageResource(R.drawable.ic_makecall_female)
                                fullScreenBinding.tvAge.setTextColor(Color.parseColor("#F858D4"))
                                fullScreenBinding.llGender.shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#FEEAED"))
                                    .intoBackground()
                            }

                            else -> { // 男性或未知
                                fullScreenBinding.ivGender.setImageResource(R.drawable.ic_makecall_male)
                                fullScreenBinding.tvAge.setTextColor(Color.parseColor("#000000"))
                                fullScreenBinding.llGender.shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#E7F9FE"))
                                    .intoBackground()
                            }
                        }
                    }
                }

                is LikeStateEvent -> {
                    activity.callingState?.let { state ->
                        val callingBinding = state.binding
                        // Exactly one of the two like views is visible at a time; invisible keeps
                        // the space reserved, so the layout does not shift when they swap.
                        if (event.isLikeState) {
                            callingBinding.lavLike.invisible()
                            callingBinding.ivLiked.visible()
                        } else {
                            callingBinding.lavLike.visible()
                            callingBinding.ivLiked.invisible()
                        }
                    }
                }

                is JoinChannelFailure -> {
                    // The close flag is the negation of isReceive, so it is true for outgoing and
                    // match calls and false for an answered incoming call; the same pattern
                    // repeats in the other closing branches.
                    activity.viewModel.handleEvent(LeaveChannel(event.channelId))
                    processIntent(CloseCallAction(!activity.isReceive, "加入频道失败:" + event.reason))
                    activity.recordActionList.add(
                        CallRecordEntry("加入频道失败:" + event.reason, System.currentTimeMillis())
                    )
                }

                is WaitUserJoinFailure -> {
                    activity.viewModel.handleEvent(LeaveChannel(event.channelId))
                    // The record entry is added after the close intent is issued, so it still
                    // lands in the list finishCall reads, provided that list is read later.
                    processIntent(CloseCallAction(!activity.isReceive, "等待用户超时"))
                    activity.recordActionList.add(CallRecordEntry("等待用户超时", System.currentTimeMillis()))
                }

                is ServerKick -> {
                    activity.viewModel.handleEvent(LeaveChannel(event.channelId))
                    // Passes the elapsed call seconds, or 0 when no calling screen exists yet,
                    // then the channel, the reason text and the direction flag.
                    processIntent(
                        HangUpCommand(
                            activity.callingState?.duration ?: 0,
                            event.channelId,
                            "服务器踢人",
                            !activity.isReceive
                        )
                    )
                    activity.recordActionList.add(CallRecordEntry("服务器踢人", System.currentTimeMillis()))
                }

                is UserOffline -> {
                    activity.viewModel.handleEvent(LeaveChannel(event.channelId))
                    processIntent(
                        HangUpCommand(
                            activity.callingState?.duration ?: 0,
                            event.channelId,
                            "对方离线",
                            !activity.isReceive
                        )
                    )
                    activity.recordActionList.add(CallRecordEntry("对方离线", System.currentTimeMillis()))
                }

                is CallStarted -> {
                    // Removes the full-screen or match layout so the calling layout added below is
                    // the root's only child.
                    activity.binding.root.removeAllViews()
                    // 更新主播信息
                    activity.calleeInfo = activity.calleeInfo?.copy(callee = event.uid.toLong())
                    activity.callerInfo = activity.callerInfo?.copy(caller = event.uid.toLong())

                    // 更新状态和初始化组件
                    processIntent(CallConnected.INSTANCE)
                    activity.viewModel.handleEvent(StartCall(event.channelId))
                    // Inflated with a null parent and then added with match-parent params (-1,
                    // -1), so it fills the root.
                    val layout = activity.layoutInflater.inflate(R.layout.layout_calling, null)
                    val channelId = event.channelId
                    // Must be assigned before the let blocks below, which do nothing while
                    // callingState is null.
                    activity.callingState = CallingViewBinding(activity, layout, channelId)
                    activity.binding.root.addView(layout, ConstraintLayout.LayoutParams(-1, -1))
                    val uid = event.uid
                    activity.callingState?.let { state ->
                        val host = state.activity
                        val callingBinding = state.binding
                        // A real call draws the remote stream on an RTC texture view. A call with
                        // fakeVideoInfo set, from an earlier PrepareFakeVideo, plays the prepared
                        // video in a media3 PlayerView instead.
                        if (host.fakeVideoInfo == null) {
                            // 真实通话：渲染远端视频
                            val textureView = RtcManager.instance.createTextureView(host)
                            callingBinding.flRemoteView.addView(textureView)
                            val rtcManager = RtcManager.instance
                            // When the RTC engine is not initialised, the texture view stays in
                            // the layout without a remote stream bound to it, and only an error is
                            // logged.
                            if (rtcManager.isInit) {
                                Log.e("[ RtcManager ]", "setupRemoteVideo " + rtcManager.rtcEngine)
                                val canvas = VideoCanvas(textureView, 1, uid)
                                rtcManager.rtcEngine?.setupRemoteVideo(canvas)
                            } else {
                                Log.e("[ RtcManager ]", "RtcManager not init")
                            }
                        } else {
                            // 假视频：用播放器渲染
                            val playerView = PlayerView(host, null)
                            // The player view hides its playback controls and never shows them on
                            // its own, so the fake video looks like a live feed.
                            playerView.resizeMode = 4
                            playerView.useController = false
                            playerView.controllerAutoShow = false
                            val params = FrameLayout.LayoutParams(-1, -1)
                            callingBinding.flRemoteView.addView(playerView, FrameLayout.LayoutParams(params))
                            // Attaches the same VideoPlayerManager that PrepareFakeVideo already
                            // prepared, so playback uses the buffered source.
                            host.getFakeVideoPlayer().attach(playerView)
                        }
                    }
                    // 处理匹配通话
                    if (activity.isMatchCall) {
                        // Only match calls ask for the match tip. Its result comes back as
                        // MatchTipResult and is shown by refreshMatchTip.
                        activity.viewModel.handleEvent(CallResetAction(channelId))
                    }

                    // 处理假视频通话
                    val isFakeVideo = activity.fakeVideoInfo != null
                    // Computed once and reused below for the strategy-call analytics is_real flag.
                    if (isFakeVideo) {
                        activity.viewModel.handleEvent(StartFakeVideo(channelId))
                    }

                    // 请求必要权限
                    activity.requestPermissionsWithCallbacks(
                        *activity.permissions,
                        onGranted = CallActionLambda(activity, 2),
                        onDenied = CallActionLambda(activity, 3)
                    )

                    // onCallConnected runs in a coroutine on the activity's lifecycle scope, so it
                    // stops if the activity is destroyed.
                    activity.callingState?.let { state ->
                        val host = state.activity
                        host.lifecycleScope.launch {
                            state.onCallConnected()
                        }
                    }

                    // 记录通话开始事件
                    activity.recordActionList.add(CallRecordEntry("开始通话", System.currentTimeMillis()))
                    // The uid is the remote side's, and the channel id is non-empty here, so
                    // trackCallEvent also writes the per-channel timeline entry.
                    activity.trackCallEvent("call_connect", uid.toString(), channelId)

                    // Strategy calls are tracked once more with the video URL. When no fake video
                    // exists, the url field is the text null, because toString is called on a null
                    // URL.
                    if (activity.isStrategyCall) {
                        AnalyticsTracker.track(
                            "connect_strategy_call",
                            mapOf(
                                "channel" to channelId,
                                "url" to activity.fakeVideoInfo?.videoUrl.toString(),
                                "is_real" to !isFakeVideo
                            )
                        )
                    }
                }

                is CallDurationEvent -> {
                    activity.callingState?.let { state ->
                        val duration = event.durationSecond
                        state.duration = duration
                        // Formats whole seconds as minutes and seconds. For example, 125 becomes
                        // 02:05, and 3725 becomes 62:05, because minutes are not capped at 60.
                        state.binding.callTimeTv.text = String.format("%02d:%02d", duration / 60, duration % 60)
                        // A match call's tip counts down with the call.
                        state.refreshMatchTip()
                    }
                }

                // The match call's tip (call/match/tips, asked for once the match call connects).
                is MatchTipResult -> activity.callingState?.let { state ->
                    state.matchCallTip = event.tip
                    // Stores the tip first, so the refresh and every later per-second refresh from
                    // CallDurationEvent see it.
                    state.refreshMatchTip()
                }

                is FinishCallSuccess -> {
                    // The channel comes from the event, not from calleeInfo or callerInfo.
                    activity.viewModel.handleEvent(LeaveChannel(event.channel))
                    // Issues a hang-up intent with the current duration before the UI is reset
                    // below.
                    processIntent(
                        HangUpCommand(
                            activity.callingState?.duration ?: 0,
                            event.channel,
                            "结束通话:" + event.reason,
                            !activity.isReceive
                        )
                    )

                    // 重置UI
                    activity.callingState?.binding?.ivCallClose?.isEnabled = true
                    // 记录日志
                    activity.recordActionList.add(
                        CallRecordEntry("结束通话:" + event.reason, System.currentTimeMillis())
                    )
                    // Clearing the fake video info makes any later CallStarted on this activity
                    // take the real RTC path, and makes analytics report the call type as real.
                    activity.fakeVideoInfo = null
                }

                is FinishCallFailure -> {
                    // Whether finishing succeeded or failed, the close button ends up enabled.
                    activity.callingState?.binding?.ivCallClose?.isEnabled = true
                }

                is FinishFakeVideoSuccess -> {
                    // Same reset as the other finish branches, here for a fake-video call.
                    activity.callingState?.binding?.ivCallClose?.isEnabled = true
                    // 未接通时给对方发送拒接记录
                    val calleeId = activity.calleeInfo?.callee
                    // A record is sent only when the callee is known and the video was stopped
                    // before it played to the end. The message says the call was rejected and
                    // carries a duration of 0.
                    if (calleeId != null && !event.isPlayComplete) {
                        val message = CallRecordMessage()
                        message.message_content = activity.getString(R.string.str_call_rejected)
                        message.duration = 0L
                        val selfId = ActivityProvider.userPreferences(activity).uid
                        // Runs in the lifecycle scope rather than blocking. This differs from
                        // sendCallRecord, which uses runBlocking.
                        activity.lifecycleScope.launch {
                            CallRecordWorker(selfId, calleeId, message).run()
                        }
                    }
                    // 记录事件
                    processIntent(
                        HangUpFakeVideoCommand(
                            event.channel,
                            event.isPlayComplete,
                            activity.callingState?.duration ?: 0,
                            "结束通话假视频:" + event.reason
                        )
                    )
                    // Logged after the hang-up intent, with the same reason text passed to the
                    // intent.
                    activity.recordActionList.add(
                        CallRecordEntry("结束通话假视频:" + event.reason, System.currentTimeMillis())
                    )
                    // Cleared for the same reason as in FinishCallSuccess.
                    activity.fakeVideoInfo = null
                }

                is HeartFinish -> {
                    // Heartbeat end is treated like a server kick: leave the channel, then hang up
                    // with the elapsed duration.
                    activity.viewModel.handleEvent(LeaveChannel(event.channel))
                    processIntent(
                        HangUpCommand(
                            activity.callingState?.duration ?: 0,
                            event.channel,
                            "心跳结束",
                            !activity.isReceive
                        )
                    )
                    activity.recordActionList.add(CallRecordEntry("心跳结束", System.currentTimeMillis()))
                }

                is HeartPayInfo -> {
                    // Handled only on the calling screen; before the call connects the event is
                    // ignored.
                    activity.callingState?.let { state ->
                        val payInfo = event.info
                        // 分组用户不展示充值入口
                        if (state.activity.group.isNullOrEmpty()) {
                            // Both the charge entrance and the recharge tip stay untouched for
                            // users with a non-empty group.
                            val callingBinding = state.binding
                            // A show value of 1 makes the entrance visible. Any other value hides
                            // it while keeping its space.
                            callingBinding.ivChargeEntrance.visibility =
                                if (payInfo.show == 1) View.VISIBLE else View.INVISIBLE
                            // Keeps the pay code on the view's tag so the entrance's click
                            // handling can read it without another field.
                            callingBinding.ivChargeEntrance.tag = payInfo.code
                            // An empty or null text leaves the tip hidden. Otherwise the HTML text
                            // is shown.
                            if (!payInfo.text.isNullOrEmpty()) {
                                val tipLayout = callingBinding.llRechargeTip
                                tipLayout.visible()
                                callingBinding.stvRechargeTip.text = Html.fromHtml(payInfo.text)
                                // Hides the tip after 10000 ms (10 s). A second pay-info event
                                // inside that window posts a second hide without cancelling the
                                // first.
                                tipLayout.postDelayed({ state.binding.llRechargeTip.gone() }, 10000L)
                            }
                        }
                    }
                }

                is ReceiveMsg -> {
                    // Messages arriving before the call connects are dropped, because
                    // messageAdapter lives on callingState.
                    activity.callingState?.messageAdapter?.let { adapter ->
                        adapter.addItem(event.message)
                        // itemCount already includes the new item, so lastIndex - 1 is its
                        // position. For example, 5 items scroll to index 4.
                        val lastIndex = adapter.itemCount
                        activity.callingState?.binding?.rvChat?.smoothScrollToPosition(lastIndex - 1)
                    }
                }

                is SendMsgSuccess -> {
                    // Same append-and-scroll step as ReceiveMsg, for the local user's own sent
                    // message.
                    activity.callingState?.messageAdapter?.let { adapter ->
                        adapter.addItem(event.message)
                        val lastIndex = adapter.itemCount
                        activity.callingState?.binding?.rvChat?.smoothScrollToPosition(lastIndex - 1)
                    }
                }

                is BlockFailedEvent -> {
                    // 显示屏蔽失败toast
                    ToastHelper.show(activity, activity.getString(R.string.str_block_failed))
                }

                is ReportFailedEvent -> {
                    // 显示举报失败toast
                    ToastHelper.show(activity, activity.getString(R.string.str_report_failed))
                }

                else -> Unit
            }
        }

        /**
         * Despite its name, sendCallRecord uses this to check user id strings. It needs a
         * non-empty, all-digit string whose minimum length depends on the account mode.
         */
        @JvmStatic
        fun isValidVerifyCode(code: String?): Boolean {
            // Null and empty strings are rejected first, which also keeps the length checks below
            // from seeing null.
            if (code.isNullOrEmpty()) return false
            // Any non-digit rejects the string. For example, the text null, produced by toString
            // on a missing id, and 12a4 both fail here.
            if (!TextUtils.isDigitsOnly(code)) return false
            // 账号模式为4时至少4位，否则至少8位
            return when (PayConfig.userIdMode()) {
                // In mode 4 the string 1234 passes. In any other mode 1234567 fails and 12345678
                // passes.
                4 -> code.length >= 4
                else -> code.length >= 8
            }
        }
    }

    // 匹配相关
    var isMatchCall: Boolean = false
    /**
     * Read from the bundle only for match calls and kept so ContinueMatchResult can rebuild the
     * match screen. A present matchId also lets hang-ups resume matching instead of finishing.
     */
    var matchId: Long? = null
    var source: String? = null

    // 基础通话信息
    var calleeInfo: CalleeInfo? = null
    /**
     * Set only for incoming calls; calleeInfo covers outgoing and match calls. The direction
     * helpers choose between the two using isReceive.
     */
    var callerInfo: CallerInfo? = null

    // 通话类型标识
    var isReceive = false
    /**
     * Strategy calls show the calling animation, skip MakeCall in initViews, and add
     * strategy-specific analytics events.
     */
    var isStrategyCall = false

    // 分组标识
    var group: String? = null
    /**
     * Read from the bundle with an empty default; nothing in this class reads it afterwards.
     */
    var location: String? = null
    /**
     * Non-null selects the fake-video path in CallStarted and reports the call type as video. The
     * finish branches set it back to null.
     */
    var fakeVideoInfo: FakeVideoInfo? = null

    // UI 控制器
    var fullScreenController: CallViewBinding? = null
    /**
     * Built in initViews for match calls and rebuilt by ContinueMatchResult; null for other calls.
     */
    var matchCallController: MatchCallController? = null
    /**
     * Null until CallStarted. Many handlers guard on it, so it marks whether the call has
     * connected.
     */
    var callingState: CallingViewBinding? = null
    /**
     * Filled by the UserInfoResult branch of handleCallState; nothing in this class reads it.
     */
    var userDetail: UserDetail? = null

    /**
     * Computed on first access, which happens when CallStarted spreads it into the permission
     * request.
     */
    val permissions: Array<String> by lazy(PermissionProviders.callPermissions)
    /**
     * Created lazily. onDestroy reads player, so it is always created by destroy time.
     */
    val playerHolder: PlayerHolder by lazy { PlayerHolder(this) }
    /**
     * Backs both getFakeVideoPlayer and videoPlayer, so both return this same instance.
     */
    val videoPlayerManager: VideoPlayerManager by lazy { VideoPlayerManager(this) }

    // 通话过程行为记录
    val recordActionList: MutableList<CallRecordEntry> = Collections.synchronizedList(mutableListOf())

    /**
     * Sets up the screen for one call. The order matters: all event subscriptions are in place
     * before the bundle is read and MakeCall is issued, so responses to the call are not missed.
     */
    override fun initViews() {
        binding.vTitle.fitStatusBar(this)
        // Starts the local camera preview on the main thread. onDestroy stops it again.
        lifecycleScope.launch(Dispatchers.Main) {
            RtcManager.instance.rtcEngine?.startPreview()
        }
        // Feeds view-model events to the same static dispatcher used for EventEmitter's CallEvent
        // items.
        lifecycleScope.launch { viewModel.sharedFlow.collect { handleCallState(this@CallActivity, it) } }
        // A single reference to the shared flow, filtered below by type into separate collectors.
        val events = EventEmitter.flow
        // Runs CallLaunchJob on the lifecycle scope alongside the collectors.
        lifecycleScope.launch(block = CallLaunchJob(this))
        // Each filterIsInstance/launchIn pair below is its own coroutine tied to lifecycleScope,
        // so all of them end when the activity is destroyed.
        events.filterIsInstance<CallEvent>()
            .onEach { handleCallState(this, it) }
            .launchIn(lifecycleScope)
        // Close actions from anywhere in the app are routed into processIntent for this call.
        events.filterIsInstance<CloseCallAction>()
            .onEach { processIntent(it) }
            .launchIn(lifecycleScope)
        // A match refused for coins (20100) waits under the store pop-up; once it closes, a match
        // still waiting ends (the first half of the first commit's MatchDialogCheck, whose call
        // count half names classes this build lacks).
        events.filterIsInstance<StoreDialogCloseEvent>()
            .onEach { if (isMatchCall && callState == 1) processIntent(CloseCallAction(true, "Match Store Dialog Close")) }
            .launchIn(lifecycleScope)
        // A payment in a connected call (VIP bought from a device function's unlock dialog, whose VIP
        // store opens over the call) fetches the device functions again, which were fetched once as
        // the call connected (the first half of the first commit's PaySuccessHandler, without its
        // group "B" player, which names R8 classes of media3).
        events.filterIsInstance<PaySuccessEvent>()
            .onEach { if (isInCall()) viewModel.handleEvent(UnitState.INSTANCE) }
            .launchIn(lifecycleScope)
        // A missing call bundle is reported and the call is closed at once. initViews returns
        // before any layout or call state is created.
        val bundle = intent.getBundleExtra("callBundle")
        // The close is issued after the tracking call, so the exception event is recorded first.
        if (bundle == null) {
            AnalyticsTracker.track(
                "finish_call_exception",
                mapOf(
                    "reason" to "无法获取到基本通话信息",
                    "root" to AnalyticsState.root,
                    "chargeSource" to AnalyticsState.chargeSource
                )
            )
            // The close flag is true here because no direction is known yet.
            processIntent(CloseCallAction(true, "无法获取到基本通话信息"))
            return
        }
        // Decides the whole branch below: a match call gets the match layout, and any other call
        // gets the full-screen layout.
        isMatchCall = bundle.getBoolean("isMatchCall", false)
        // Clears any previously remembered call before this one starts.
        // 通话Root
        SessionCache.enter("call", !ActivityTracker.isInBackground)
        // Exactly one layout controller is created in each path, and it is added over the root
        // with match-parent params.
        if (isMatchCall) {
            // getLong returns 0 when the key is missing, so matchId is never null after this line
            // and the check below depends on source.
            matchId = bundle.getLong("matchId")
            source = bundle.getString("source")
            // Copied to a local so the smart cast works on the mutable property.
            val currentMatchId = matchId
            if (currentMatchId != null && source != null) {
                calleeInfo = CalleeInfo(currentMatchId, source!!, null, null)
                val inflate = layoutInflater.inflate(R.layout.layout_make_call_match, null)
                matchCallController = MatchCallController(this, inflate)
                binding.root.addView(inflate, ConstraintLayout.LayoutParams(-1, -1))
            } else {
                // When source is missing, the match screen is never shown and the call closes
                // immediately.
                processIntent(CloseCallAction(true, "匹配通话异常关闭,matchId or source is Null"))
            }
        } else {
            // Missing keys default to an outgoing, non-strategy call with empty group and
            // location.
            isReceive = bundle.getBoolean("isReceive", false)
            isStrategyCall = bundle.getBoolean("isStrategyCall", false)
            group = bundle.getString("group", "")
            location = bundle.getString("location", "")
            // Only users with a group get the countdown task. onDestroy cancels it under the same
            // condition.
            if (!group.isNullOrEmpty()) {
                // The countdown length is read from config preferences in seconds and logged.
                val cdTime = ActivityProvider.configPreferences(this).getInt("strategy_cd_time")
                Log.d("TAG", "CallActivity,当前分组为:$group,倒计时时间:$cdTime")
                // Converts the configured seconds to milliseconds, so a strategy_cd_time of 30
                // gives 30000. The fourth argument is 1000 ms.
                PeriodicTaskRunner.start(1000L * cdTime, { }, CallLazyFactory(this, 2), 1000L)
            }
            //被拨打
            if (isReceive) {
                // An incoming call requires the channel key in the bundle; without it the !!
                // throws.
                callerInfo = CallerInfo(bundle.getLong("caller", 0L), bundle.getString("channel")!!, null)
            } else {
                // An outgoing call requires the source key in the bundle, which the !! enforces.
                calleeInfo = CalleeInfo(bundle.getLong("callee", 0L), bundle.getString("source")!!, null, null)
            }
            // Strategy, incoming and ordinary outgoing calls share this layout; the branch below
            // only toggles its views.
            val inflate = layoutInflater.inflate(R.layout.layout_make_call_full_screen, null)
            fullScreenController = CallViewBinding(this, inflate)
            binding.root.addView(inflate, ConstraintLayout.LayoutParams(-1, -1))
            // Only an ordinary outgoing call dials from here. Incoming and strategy calls wait for
            // events instead.
            if (!isReceive && !isStrategyCall) {
                fullScreenController?.binding?.lavCalling?.gone()
                fullScreenController?.binding?.vHangUp?.visible()
                val selfId = ActivityProvider.userPreferences(this).uid
                val calleeId = calleeInfo!!.callee
                val calleeSource = calleeInfo!!.source
                // Dials from the local uid to the callee with the bundle's source. Both ids come
                // from calleeInfo, which was set just above.
                processIntent(MakeCall(selfId, calleeId, false, calleeSource))
                lifecycleScope.launch { CallTimeoutCoroutine("呼叫超时") }
                recordActionList.add(CallRecordEntry("拨打电话", System.currentTimeMillis()))
                // channelId is empty at this point, so only the click_call event is tracked and no
                // timeline entry is written.
                trackCallEvent("click_call", calleeId.toString(), "")
            } else {
                // Both incoming and strategy calls show the calling animation and the hang-up
                // view.
                fullScreenController?.binding?.lavCalling?.visible()
                fullScreenController?.binding?.vHangUp?.visible()
                // Only incoming calls are tracked and recorded at this point; strategy calls are
                // tracked when they are answered.
                if (isReceive) {
                    trackCallEvent(
                        "receive_call",
                        callerInfo?.caller.toString(),
                        callerInfo?.channel.toString()
                    )
                    recordActionList.add(CallRecordEntry("收到电话", System.currentTimeMillis()))
                }
            }
        }
    }

    /**
     * Inflates the activity layout without a parent and builds the binding by hand. The layout's
     * root must be a ConstraintLayout, and it must contain v_title.
     */
    override fun createViewBinding(inflater: LayoutInflater): CallActivityBinding {
        val view = inflater.inflate(R.layout.activity_call, null, false)
        val vTitle = ViewBindings.findChildViewById<View>(view, R.id.v_title)
        // A missing title view fails fast with the resource name in the message, instead of
        // failing later on fitStatusBar.
        if (vTitle == null) {
            val resourceName = view.resources.getResourceName(R.id.v_title)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast throws if the root of activity_call is not a ConstraintLayout.
        return CallActivityBinding(view as ConstraintLayout, vTitle)
    }

    /**
     * Sends one analytics event and, for a known channel, a timeline entry keyed by channel and
     * user.
     */
    fun trackCallEvent(eventName: String, anchorId: String, channelId: String) {
        // call_type_new follows fakeVideoInfo. source is the callee's source for outgoing calls
        // and empty for incoming ones; a null source becomes the text null through toString.
        val eventParams = mapOf(
            "anchor_id" to anchorId,
            "call_channel_id" to channelId,
            "call_type_new" to if (fakeVideoInfo != null) "video" else "real",
            "source" to (if (!isReceive) calleeInfo?.source else "").toString(),
            "root" to AnalyticsState.root
        )
        // The plain event is sent for every call, including when channelId is empty.
        AnalyticsTracker.track(eventName, eventParams)
        // Skipped for an empty channel, as in click_call. Passing the text null still counts as
        // non-empty.
        if (channelId.isNotEmpty()) {
            val userId = ActivityProvider.userPreferences(this).uid
            val time = System.currentTimeMillis()
            // Merges a timestamp under client_<eventName> with every event parameter prefixed
            // client_. For call_connect this yields keys such as client_call_connect,
            // client_anchor_id and client_source, plus call_channel_id.
            val timelineParams = mapOf(
                "call_channel_id" to channelId,
                "client_$eventName" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
            ) + eventParams.mapKeys { (key, _) -> "client_$key" }
            // The timeline key is the channel id followed directly by the uid, with no separator.
            // For example, channel abc and uid 42 give abc42.
            AnalyticsTracker.trackTimeline("$channelId$userId", timelineParams)
        }
    }

    /**
     * Reports the finished call with its full step history and then finishes the activity. Several
     * handlers call it as their last step.
     */
    fun finishCall(reason: String) {
        // The remote party and the channel are taken from calleeInfo for outgoing calls and from
        // callerInfo for incoming ones.
        val anchorId = if (!isReceive) calleeInfo?.callee else callerInfo?.caller
        val channelId = if (!isReceive) calleeInfo?.channel else callerInfo?.channel

        // Nulls are turned into the text null by toString rather than dropped. call_duration is 0
        // when the call never connected.
        val eventParams = mapOf(
            "anchor_id" to anchorId.toString(),
            "call_channel_id" to channelId.toString(),
            "call_type_new" to if (fakeVideoInfo != null) "video" else "real",
            "source" to (if (!isReceive) calleeInfo?.source else "").toString(),
            "call_duration" to (callingState?.duration ?: 0).toString(),
            "root" to AnalyticsState.root,
            "reason" to reason,
            "user_behavior" to recordActionList.mapIndexed { index, entry ->
                "${entry.action}-$index:${
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(entry.time))
                }"
            }
        )
        // Sent before the timeline entry and before finish().
        AnalyticsTracker.track("finish_call", eventParams)
        val userId = ActivityProvider.userPreferences(this).uid
        val time = System.currentTimeMillis()
        // Same prefixing scheme as trackCallEvent. Here the timeline entry is written even when
        // channelId is null.
        val timelineParams = mapOf(
            "call_channel_id" to channelId.toString(),
            "client_finish_call" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
        ) + eventParams.mapKeys { (key, _) -> "client_$key" }
        AnalyticsTracker.trackTimeline("$channelId$userId", timelineParams)
        // Finishing leads into onDestroy, which releases the players and leaves the session.
        finish()
    }

    /**
     * Returns the same instance as videoPlayer().
     */
    fun getFakeVideoPlayer(): VideoPlayerManager = videoPlayerManager

    /**
     * An alias of getFakeVideoPlayer.
     */
    fun videoPlayer(): VideoPlayerManager = videoPlayerManager

    /**
     * Dispatches invitation and matching events, which update call info and UI and issue close or
     * hang-up intents. Branches that end the call either close through processIntent or call
     * finishCall directly.
     */
    fun handleInviteEvent(event: UiState) {
        when (event) {
            is MatchWaitTimeArrive -> {
                // The channel is stored before closing, so the close path and later analytics see
                // the matched channel.
                calleeInfo = calleeInfo?.copy(channel = event.channelId)
                recordActionList.add(CallRecordEntry("匹配通话达到指定时间无响应", System.currentTimeMillis()))
                processIntent(CloseCallAction(true, "匹配通话达到指定时间无响应"))
            }

            is PrepareFakeVideo -> {
                // Setting this field is what later sends CallStarted down the fake-video path.
                fakeVideoInfo = event.fakeVideoInfo
                // The event reports only whether an audio URL was present, as a boolean.
                val hasAudio = event.fakeVideoInfo.audioUrl.isNotEmpty()
                AnalyticsTracker.track("enter_fakevideo_call_success", mapOf("have_fake_voice" to hasAudio))
                Log.d("TAG", "prepareFakeVideo: ====")
                // The listener is set before prepare, so it is in place for callbacks triggered by
                // preparing.
                getFakeVideoPlayer().listener = FakeVideoListener(this)
                // Prepares the video URL ahead of connection, with the false flag, so playback can
                // start quickly once CallStarted attaches the player view.
                getFakeVideoPlayer().prepare(Uri.parse(fakeVideoInfo!!.videoUrl), false)
                recordActionList.add(CallRecordEntry("预加载假视频", System.currentTimeMillis()))
            }

            is ActionVisibilityEvent -> {
                // Hides the action row by making it invisible, which keeps its layout space.
                fullScreenController?.binding?.llAction?.visibility =
                    if (!event.show) View.INVISIBLE else View.VISIBLE
            }

            is OperateInvitedSuccess -> {
                // Match calls switch to the matching state. Strategy calls hide the buttons and
                // the animation. Ordinary calls show the action buttons.
                if (isMatchCall) {
                    matchCallController?.setMatching(true)
                } else if (isStrategyCall) {
                    fullScreenController?.showActionButtons(false)
                    fullScreenController?.binding?.lavCalling?.gone()
                    AnalyticsTracker.track("answer_strategy_call", mapOf("channel" to event.channel))
                } else {
                    fullScreenController?.showActionButtons(true)
                }
                // Stores the callee, channel and token from the server. Later steps, such as
                // JoinChannel in CalleeAccepted, read the token from here. When calleeInfo is
                // null, this does nothing.
                calleeInfo = calleeInfo?.copy(
                    callee = event.callee,
                    channel = event.channel,
                    token = event.token
                )
                recordActionList.add(CallRecordEntry("邀请通话成功", System.currentTimeMillis()))
                trackCallEvent("make_call", event.callee.toString(), event.channel)
            }

            is CallbackCalleeReceive -> {
                // Each controller is null for the other call type, so only one of these two calls
                // has any effect.
                fullScreenController?.showActionButtons(true)
                matchCallController?.setMatching(true)
            }

            is CalleeBusy -> {
                // A match call closes outright. Other calls stay on screen with the buttons back
                // and a busy status.
                if (isMatchCall) {
                    processIntent(CloseCallAction(true, "匹配用户忙"))
                } else {
                    if (isStrategyCall) {
                        fullScreenController?.binding?.lavCalling?.gone()
                    }
                    fullScreenController?.showActionButtons(true)
                    fullScreenController?.showStatusText(R.string.str_call_buys)
                }
                recordActionList.add(CallRecordEntry("邀请通话，对方忙", System.currentTimeMillis()))
            }

            is CalleeOffline -> {
                if (isMatchCall) {
                    processIntent(CloseCallAction(true, "匹配用户离线"))
                } else {
                    if (isStrategyCall) {
                        fullScreenController?.binding?.lavCalling?.gone()
                    }
                    fullScreenController?.showActionButtons(true)
                    fullScreenController?.showStatusText(R.string.str_call_offline)
                }
                recordActionList.add(CallRecordEntry("邀请通话，Offline", System.currentTimeMillis()))
            }

            is OperateInvitedFailure -> {
                // For match calls the error code decides whether the match closes or waits under
                // the store pop-up.
                if (isMatchCall) {
                    Log.i("TelephoneService", "OperateInvitedFailure code:${event.code}-")
                    // Resolves the store service through ServiceLocator for each failure event.
                    val storeService = ServiceLocator.get(IStoreService::class.java)
                    // 商店弹窗类错误码不关闭匹配
                    if (!storeService.isStoreDialogCode(event.code)) {
                        // Codes the store treats as dialog codes keep the match open. The
                        // StoreDialogCloseEvent collector in initViews later closes it if it is
                        // still waiting.
                        processIntent(CloseCallAction(true, "匹配邀请失败"))
                    }
                } else {
                    fullScreenController?.showActionButtons(true)
                    fullScreenController?.showStatusText(R.string.str_call_failure)
                }
                recordActionList.add(
                    CallRecordEntry("邀请通话失败:${event.code}-${event.error}", System.currentTimeMillis())
                )
            }

            is CancelInviteSuccess -> {
                // Logged before closing, so the entry is in place before the close runs.
                recordActionList.add(CallRecordEntry("取消邀请成功", System.currentTimeMillis()))
                processIntent(CloseCallAction(!isReceive, "取消邀请成功"))
            }

            is CancelInviteFailure -> {
                recordActionList.add(CallRecordEntry("取消邀请失败", System.currentTimeMillis()))
                // After a failed cancel the buttons are shown again, and the call is still closed.
                fullScreenController?.showActionButtons(true)
                processIntent(CloseCallAction(!isReceive, "取消邀请失败"))
            }

            is MatchChannelUpdate -> {
                // Only the channel changes; the callee and token are kept.
                calleeInfo = calleeInfo?.copy(channel = event.channelId)
            }

            is CalleeRefused -> {
                // Closes with the usual direction flag, which is true unless the call is an
                // incoming one.
                recordActionList.add(CallRecordEntry("对方拒绝通话", System.currentTimeMillis()))
                processIntent(CloseCallAction(!isReceive, "对方拒绝通话"))
            }

            is CalleeAccepted -> {
                // Records the remote id before joining, so later steps refer to the accepted
                // party.
                calleeInfo = calleeInfo?.copy(callee = event.remoteId)
                // 非假视频时加入真实频道
                if (fakeVideoInfo == null) {
                    // A fake-video call never joins an RTC channel. Its video comes from the
                    // prepared player instead.
                    val selfId = ActivityProvider.userPreferences(this).uid
                    val info = calleeInfo!!
                    // A missing token is passed as an empty string. Compare MatchCallMatched,
                    // which requires the token.
                    viewModel.handleEvent(JoinChannel(selfId, event.channel, info.token ?: ""))
                }
                // The match screen leaves matching and shows connecting. The full-screen layout
                // hides its buttons and shows a connecting status.
                if (isMatchCall) {
                    matchCallController?.setMatching(false)
                    matchCallController?.showConnecting()
                } else {
                    fullScreenController?.showActionButtons(false)
                    fullScreenController?.showStatusText(R.string.str_connecting)
                }
                recordActionList.add(CallRecordEntry("对方同意通话", System.currentTimeMillis()))
            }

            is MatchCallMatched -> {
                // Takes the matched remote id, channel and token from the event before any join.
                calleeInfo = calleeInfo?.copy(
                    callee = event.remoteId,
                    channel = event.channel,
                    token = event.token
                )

                // calleeInfo is set for match calls in initViews, so the !! holds here unless it
                // was never built.
                val selfId = ActivityProvider.userPreferences(this).uid
                val info = calleeInfo!!
                val fakeVideo = event.fakeVideoInfo
                //验证假视频
                if (fakeVideo == null) {
                    // The token must be non-null here; the !! throws otherwise.
                    viewModel.handleEvent(JoinChannel(selfId, event.channel, info.token!!))

                    //结束匹配
                    matchCallController?.setMatching(false)
                    matchCallController?.showConnecting()
                } else {
                    // A fake-video match reuses the PrepareFakeVideo branch by calling this method
                    // recursively. The matching state is not changed in that case.
                    handleInviteEvent(PrepareFakeVideo(fakeVideo))
                }
            }

            is ContinueMatchResult -> {
                // An allowed continuation rebuilds the match screen from scratch. A refused one
                // ends the call through finishCall.
                if (event.isAllow) {
                    // Needs the stored matchId and source from the first match to rebuild; without
                    // them the call closes.
                    if (isMatchCall && matchId != null && source != null) {
                        // Drops the calling layout, so the fresh match layout is the only child.
                        binding.root.removeAllViews()
                        val inflate = layoutInflater.inflate(R.layout.layout_make_call_match, null)
                        matchCallController = MatchCallController(this, inflate)
                        binding.root.addView(inflate, ConstraintLayout.LayoutParams(-1, -1))
                        // Resets calleeInfo to the match id and source, discarding the previous
                        // channel and token.
                        calleeInfo = CalleeInfo(matchId!!, source!!, null, null)
                    } else {
                        processIntent(CloseCallAction(true, "尝试继续匹配失败"))
                    }
                } else {
                    // Refused continuation ends the call without going through processIntent.
                    finishCall("无法申请继续匹配")
                }
            }

            is FinishCallRequest -> {
                // Ends the call with the reason the request carries.
                finishCall(event.reason)
            }

            is HangUpEvent -> {
                // Sends the end-of-call record before either branch below, so a resumed match also
                // leaves a record.
                val message = getString(R.string.str_call_end)
                // The elapsed seconds, or 0 without a calling screen, become the record's
                // duration.
                sendCallRecord(callingState?.duration?.toLong() ?: 0L, message)
                // The strategy analytics reports is_real from fakeVideoInfo; the fake-video finish
                // branches clear that field to null.
                if (isStrategyCall) {
                    val hasFakeVideo = fakeVideoInfo != null
                    AnalyticsTracker.track(
                        "hang_up_strategy", mapOf(
                            "channel" to event.channel,
                            "url" to fakeVideoInfo?.videoUrl.toString(),
                            "duration" to (callingState?.duration ?: 0),
                            "reason" to event.reason,
                            "is_real" to !hasFakeVideo
                        )
                    )
                }
                // A match call with a stored matchId goes back to matching instead of finishing.
                // Every other call shows settlement and then finishes.
                if (isMatchCall && matchId != null) {
                    // No finishCall in this path, so the activity stays open for the next match.
                    processIntent(ResumeMatch.INSTANCE)
                } else {
                    // The answered call is settled and rated next.
                    CallSettlementActivity.start(this, event.channel)
                    // The settlement screen is started before this activity finishes.
                    finishCall(event.reason)
                }
            }

            is FinishCommunication -> {
                // A record is sent only when the fake video played to the end. A video cut short
                // got its rejection record in FinishFakeVideoSuccess.
                if (event.isPlayComplete) {
                    val message = getString(R.string.str_call_end)
                    sendCallRecord(callingState?.duration?.toLong() ?: 0L, message)
                }
                // Same strategy analytics as HangUpEvent.
                if (isStrategyCall) {
                    val hasFakeVideo = fakeVideoInfo != null
                    AnalyticsTracker.track(
                        "hang_up_strategy", mapOf(
                            "channel" to event.channel,
                            "url" to fakeVideoInfo?.videoUrl.toString(),
                            "duration" to (callingState?.duration ?: 0),
                            "reason" to event.reason,
                            "is_real" to !hasFakeVideo
                        )
                    )
                }
                // Resumes matching under the same condition as HangUpEvent, but no settlement
                // screen is started.
                if (isMatchCall && matchId != null) {
                    processIntent(ResumeMatch.INSTANCE)
                } else {
                    finishCall(event.reason)
                }
            }

            is InviteError -> {
                // The failure status shows only on the full-screen layout; match calls have none.
                fullScreenController?.showStatusText(R.string.str_call_failure)
                recordActionList.add(CallRecordEntry("邀请出错", System.currentTimeMillis()))
                // An incoming call has no timeout of its own: its expired invitation closes it as
                // the caller's cancel does, which stops the ring and frees the call state.
                if (isReceive) processIntent(CloseCallAction(true, "邀请出错"))
                // Tracked for both directions with calleeInfo's values; for an incoming call these
                // become the text null.
                trackCallEvent(
                    "miss_call",
                    calleeInfo?.callee.toString(),
                    calleeInfo?.channel.toString()
                )
            }

            else -> Unit
        }
    }

    /**
     * Builds a call record message and runs CallRecordWorker for it. The sender and receiver are
     * picked from the call direction.
     */
    fun sendCallRecord(time: Long, message: String) {
        // 消息记录
        val msg = CallRecordMessage().apply {
            this.message_content = message
            duration = time
        }

        // 发送方和接收方账号
        val senderId = if (isReceive) {
            // For an incoming call the remote caller is the sender. A missing caller becomes the
            // text null, which fails validation below.
            callerInfo?.caller.toString()
        } else {
            // For an outgoing call the local user is the sender.
            ActivityProvider.userPreferences(this).uid.toString()
        }
        // The receiver is the opposite side: the local user when incoming, the callee when
        // outgoing.
        val receiverId = if (isReceive) {
            ActivityProvider.userPreferences(this).uid.toString()
        } else {
            calleeInfo?.callee.toString()
        }

        // Both ids must be digit strings of the required length, and they must differ. For
        // example, sender 10000001 and receiver 10000001 skip the record, and so does a null id.
        if (isValidVerifyCode(senderId) && isValidVerifyCode(receiverId) && senderId != receiverId) {
            // runBlocking waits for the worker on the calling thread. In the hang-up branches, the
            // record step therefore completes before finishCall runs.
            runBlocking {
                CallRecordWorker(senderId.toLong(), receiverId.toLong(), msg).run()
            }
        }
    }

    /**
     * Undoes what initViews set up: the periodic task, the session entry, the camera preview and
     * both players.
     */
    override fun onDestroy() {
        // Cancels only under the same condition under which initViews started the task.
        if (!group.isNullOrEmpty()) {
            PeriodicTaskRunner.cancel()
        }
        // Pairs with SessionCache.enter in initViews, under the same call key and with the same
        // foreground flag.
        SessionCache.leave("call", !ActivityTracker.isInBackground)
        super.onDestroy()
        // Runs after super.onDestroy. A missing RTC engine only logs.
        val rtcManager = RtcManager.instance
        // Stops the preview started in initViews when the engine is initialised.
        if (rtcManager.isInit) {
            rtcManager.rtcEngine?.stopPreview()
        } else {
            Log.e("[ RtcManager ]", "RtcManager not init")
        }
        // Reading player forces the lazy holder to be created if nothing used it yet. It is then
        // paused and released.
        val player = playerHolder.player
        player.pause()
        player.release()
        // Releases the manager used for both fake-video preparation and playback.
        getFakeVideoPlayer().release()
    }

    /**
     * An empty override, so the system back action does nothing here; the call must end through
     * the screen's own controls or events.
     */
    override fun onBackPressed() {}
}
