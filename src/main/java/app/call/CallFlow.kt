/*
 * Keeps one process-wide call session as top-level state and moves it through its states by
 * handling each CallIntent passed to processIntent. Launch intents build the Bundle that
 * CallHelper.startCall receives, keep it in callBundle and start the looping ring tone. Accept,
 * reject, cancel, heartbeat and end steps run as coroutines on scope. Outcomes go back to the UI
 * as UiState objects through sendUiEvent. The pendingCalls and pendingFakeCalls maps, isMatchCall
 * and isMatchSide decide which finish or accept event is sent, and every path that returns to idle
 * clears the maps and callBundle.
 */
package app.call

import android.media.MediaPlayer
import android.os.Bundle
import app.call.event.CallAcceptedEvent
import app.call.event.ChatEvent
import app.call.event.FinishCall
import app.call.event.FinishCall2
import app.call.event.FinishCommunication
import app.call.event.FinishCommunication2
import app.call.event.FinishFakeVideo
import app.call.event.RetryEvent
import app.call.event.StartUserMatchCall
import app.call.list.UiState
import app.call2.CallResetAction
import app.call2.CallStateEvent
import app.call2.CancelCall
import app.call2.AcceptInvited
import app.call2.DialIntent
import app.call2.HangUpCommand
import app.call2.LaunchMatchCallForUser
import app.call2.LaunchStrategyCall
import app.call2.LaunchStrategyCallByGroup
import app.call2.MakeCall
import app.call2.MakeMatchCall
import app.call2.MatchIntent
import app.call2.ProcessMatchCall
import app.call2.RefusedInvited
import app.call2.RejectIntent
import app.call2.ReturnToCallIntent
import app.call2.StopRingIntent
import app.call2.TimeoutIntent
import app.remote.ApiHolderB
import app.rtm.RtcConfig
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import app.call.util.CallHelper
import app.call.RingPlayer as MediaHolder
import com.parax.chat.maker.lite.R
import com.torletor.call.CallActivity
import com.torletor.logic.http.response.call.FakeVideoInfo
import com.torletor.message.custom.msg.CallRecordMessage
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import tracking.AnalyticsTracker
import navigation.ActivityTracker
import app.text.StringUtils
import io.agora.rtm.RtmCallManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import app.im.core.RtmConfig
import app.remote.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.call2.CallIntent

/**
 * Filled by initCallManager from the config provider's client; it stays null when that client is
 * null, and processIntent then re-initialises on the next intent.
 */
var callManager: RtmCallManager? = null
/**
 * The bundle of the call being placed, kept so ReturnToCallIntent can reopen the call screen with
 * the same extras; it is set to null whenever the call ends or the screen is already on top.
 */
var callBundle: Bundle? = null
/**
 * -1 通话服务未启用
 * 0 空闲
 * 1 呼叫中
 * 2 通话中
 */
var callState = -1
/** 是否是匹配通话 */
var isMatchCall = false
val apiHolder = ApiHolderB(1)
/**
 * Runs on the main thread, and SupervisorJob keeps one failed worker coroutine from cancelling the
 * scope or its other children.
 */
val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
/**
 * No replay and room for 100 buffered values, so collectors see only events emitted after they
 * subscribe.
 */
val progressFlow = MutableSharedFlow<UiState>(0, 100)
/**
 * Whether this map is empty decides between FinishCall2 and CallAcceptedEvent paths in
 * RejectIntent, CancelCall and notifyCallEnd.
 */
val pendingCalls = LinkedHashMap<String, LocalInvitation>()
val pendingFakeCalls = LinkedHashMap<String, RemoteInvitation>()
var currentInfo = Pair("", "")
/**
 * Set to true by MatchIntent and false by LaunchMatchCallForUser; only read while isMatchCall is
 * true, in ProcessMatchCall, MakeMatchCall and RejectIntent.
 */
var isMatchSide = true
/**
 * Holds the heartbeat jobs started for the non-match side of a match call; cancelJobs cancels and
 * empties it.
 */
val jobs = mutableListOf<Job?>()
/**
 * The same flow instance as progressFlow under a second name.
 */
val eventFlow = progressFlow

/**
 * 发送通话记录
 */
fun sendCallRecord(peerUserId: Long, callee: Long, resId: Int) {
    // The record text comes from the resource id and the duration is fixed at 0; CallRecordWorker
    // then runs on the main scope.
    val msg = CallRecordMessage()
    msg.message_content = ActivityTracker.application.getString(resId)
    msg.duration = 0

    val worker = CallRecordWorker(peerUserId, callee, msg)
    scope.launch { worker.run() }
}

/**
 * 打点：通话请求相关参数
 */
fun logCallEvent(
    event: String,
    peerId: Long,
    anchorId: String?,
    channelId: String,
    source: String?,
    fakeInfo: FakeVideoInfo?,
    agoraFailReason: String?
) {
    // Base parameters; a null anchorId becomes the literal text "null" through the string
    // template.
    val params: MutableMap<String, String?> =
        LinkedHashMap()
    params["anchor_id"] = "$anchorId"
    params["call_channel_id"] = channelId

    if (fakeInfo != null) {
        params["call_type_new"] = "video"
    } else {
        params["call_type_new"] = "real"
    }

    params["source"] = source
    params["root"] = AnalyticsState.root

    // Nothing is logged for an empty channel id; all the parameters above are simply dropped.
    if (channelId.isNotEmpty()) {
        val params1: MutableMap<String, String?> =
            LinkedHashMap()
        params1["call_channel_id"] = channelId

        // A failure reason replaces the timestamp entry, so one record holds either the reason or
        // a time, never both.
        if (agoraFailReason != null && agoraFailReason.isNotEmpty()) {
            params1["client_agora_fail_reason"] = agoraFailReason
        } else {
            // For example, event "dial" yields the key "client_dial" with a value such as
            // "2024-01-01 12:00:00" in the device's default locale and local time zone.
            val time: String = "client_${event}"
            val currentTime = System.currentTimeMillis()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            params1[time] = dateFormat.format(Date(currentTime))
        }

        // Each base parameter is copied into params1 under the key StringUtils.withPrefix builds
        // from "client_" and the original key.
        for ((key, value) in params) {
            params1[StringUtils.withPrefix("client_", key)] = value
        }
        // String concatenation, so channel "abc" and peerId 42 give the key "abc42"; the same
        // channel and peer always share a key.
        val eventKey = channelId + peerId
        AnalyticsTracker.logDetailedEvent(eventKey, params1)
    }
}

fun initCallManager() {
    // The state becomes idle before the manager is fetched, so it is idle even when the client,
    // and so callManager, is null.
    callState = 0
    val rtmSettings = RtmConfig.serviceLazy
    val rtcSettings = RtcConfig.logLazy
    callManager = CallHelper.getConfigProvider().client?.rtmCallManager
    // Event callbacks from the RTM call manager are handled by RtmEventListener.
    callManager?.setEventListener(RtmEventListener())
}

fun processIntent(intent: CallIntent) {
    // After this re-initialisation callState is 0, so the same intent is still handled below.
    if (callState <= -1 || callManager == null) {
        initCallManager()

        val event: MutableMap<String, String?> =
            LinkedHashMap()
        event["reason"] = "processIntent,通话服务未启用"
        event["root"] = AnalyticsState.root
        event["chargeSource"] = AnalyticsState.chargeSource
        AnalyticsTracker.logEvent("finish_call_exception", event)
    }

    when (intent) {
        /*  发起呼叫 */
        is DialIntent -> {
            // A new outgoing call starts only from idle; this moves the state to ringing (1).
            if (callState == 0) {
                isMatchCall = false
                callState = 1
                val bundle = Bundle()
                bundle.putBoolean("isMatchCall", false)
                bundle.putLong("callee", intent.callee)
                bundle.putString("source", intent.source)
                bundle.putBoolean("isReceive", false)
                bundle.putBoolean("isStrategyCall", false)
                CallHelper.startCall(intent.context, bundle)
                //  播放铃声
                val context = ActivityTracker.application
                try {
                    // Any tone still playing is stopped and released first, so two looping players
                    // never overlap; player errors are ignored so the call screen still opens.
                    if (MediaHolder.player?.isPlaying == true) {
                        MediaHolder.player!!.stop()
                        MediaHolder.player!!.release()
                        MediaHolder.player = null
                    }
                } catch (e: Exception) {
                } 
                try { 
                    // The tone loops until StopRingIntent, CallStateEvent or a timeout while
                    // ringing stops it.
                    MediaHolder.player = MediaPlayer.create(context, R.raw.call_ring)
                    MediaHolder.player!!.isLooping = true
                    MediaHolder.player!!.start()
                } catch (e: Exception) {
                }
                callBundle = bundle
            } else if (callState > 0) {
                ToastHelper.show(R.string.str_in_call, intent.context)

                val event: MutableMap<String, String?> =
                    LinkedHashMap()
                event["reason"] = "拨打电话时,正在通话"
                event["root"] = AnalyticsState.root
                event["chargeSource"] = AnalyticsState.chargeSource
                event["source"] = intent.source
                AnalyticsTracker.logEvent("finish_call_exception", event)
            } else {
                ToastHelper.show(R.string.str_call_server_unable, intent.context)
                initCallManager()

                val event: MutableMap<String, String?> =
                    LinkedHashMap()
                event["reason"] = "拨打电话时,通话服务未启用"
                event["root"] = AnalyticsState.root
                event["chargeSource"] = AnalyticsState.chargeSource
                event["source"] = intent.source
                AnalyticsTracker.logEvent("finish_call_exception", event)
            }
        }
        /*  发起策略通话 */
        is LaunchStrategyCall -> {
            // Same as DialIntent except that it is marked as a strategy call, opens from the
            // application context and starts MatchCallWorker; a busy state is ignored silently.
            if (callState == 0) {
                isMatchCall = false
                callState = 1
                val bundle = Bundle()
                bundle.putBoolean("isMatchCall", false)
                bundle.putLong("callee", intent.callee)
                bundle.putString("source", intent.source)
                bundle.putBoolean("isReceive", false)
                bundle.putBoolean("isStrategyCall", true)
                CallHelper.startCall(ActivityTracker.application, bundle)
                //  播放铃声
                val context = ActivityTracker.application
                try {
                    if (MediaHolder.player?.isPlaying == true) {
                        MediaHolder.player!!.stop()
                        MediaHolder.player!!.release()
                        MediaHolder.player = null
                    }
                } catch (e: Exception) {
                }
                try {
                    MediaHolder.player = MediaPlayer.create(context, R.raw.call_ring)
                    MediaHolder.player!!.isLooping = true
                    MediaHolder.player!!.start()
                } catch (e: Exception) {
                }

                // Analytics sources are set before MatchCallWorker starts, so events it logs
                // carry them.
                AnalyticsState.root = "incoming_call"
                AnalyticsState.chargeSource = "incoming_call"

                callBundle = bundle

                // The free-call flag from the intent goes to MatchCallWorker.
                scope.launch { MatchCallWorker(intent.isFreeCall).run() }
            }
        }
        /*  发起策略通话 */
        is LaunchStrategyCallByGroup -> {
            if (callState == 0) {
                isMatchCall = false
                callState = 1
                val bundle = Bundle()
                bundle.putBoolean("isMatchCall", false)
                bundle.putLong("callee", intent.callee)
                bundle.putString("source", intent.source)
                bundle.putBoolean("isReceive", false)
                bundle.putBoolean("isStrategyCall", true)
                bundle.putString("group", intent.group)
                bundle.putString("location", intent.location)
                CallHelper.startCall(ActivityTracker.application, bundle)
                //  播放铃声
                val context = ActivityTracker.application
                try {
                    if (MediaHolder.player?.isPlaying == true) {
                        MediaHolder.player!!.stop()
                        MediaHolder.player!!.release()
                        MediaHolder.player = null
                    }
                } catch (e: Exception) {
                }
                try {
                    MediaHolder.player = MediaPlayer.create(context, R.raw.call_ring)
                    MediaHolder.player!!.isLooping = true
                    MediaHolder.player!!.start()
                } catch (e: Exception) {
                }

                // chargeSource depends on group and location: group "A" at "AnchorDetail" gives
                // inside_strategy_call, group "A" elsewhere gives outside_strategy_call, any other
                // group at "AnchorDetail" gives inside_fake_videocall, and any other group
                // elsewhere gives outside_fake_videocall.
                AnalyticsState.root = "incoming_call"

                if (intent.group == "A") {
                    if (intent.location == "AnchorDetail") {
                        AnalyticsState.chargeSource = "inside_strategy_call"
                    } else {
                        AnalyticsState.chargeSource = "outside_strategy_call"
                    }
                } else {
                    if (intent.location == "AnchorDetail") {
                        AnalyticsState.chargeSource = "inside_fake_videocall"
                    } else {
                        AnalyticsState.chargeSource = "outside_fake_videocall"
                    }
                }

                // No MatchCallWorker is started here.
                callBundle = bundle
            }
        }
        /*  发起 - 匹配通话 */
        is MatchIntent -> {
            // Match launches play no ring tone, and the bundle carries matchId instead of callee;
            // they differ from LaunchMatchCallForUser only in setting isMatchSide to true.
            if (callState == 0) {
                isMatchCall = true
                isMatchSide = true
                callState = 1
                val bundle = Bundle()
                bundle.putBoolean("isMatchCall", true)
                bundle.putLong("matchId", intent.matchId)
                bundle.putString("source", intent.source)
                bundle.putBoolean("isReceive", false)
                bundle.putBoolean("isStrategyCall", false)
                callBundle = bundle
                CallHelper.startCall(ActivityTracker.application, bundle)
            }
        }
        /*  匹配通话 */
        is LaunchMatchCallForUser -> {
            if (callState == 0) {
                isMatchCall = true
                isMatchSide = false
                callState = 1
                val bundle = Bundle()
                bundle.putBoolean("isMatchCall", true)
                bundle.putLong("matchId", intent.matchId)
                bundle.putString("source", intent.source)
                bundle.putBoolean("isReceive", false)
                bundle.putBoolean("isStrategyCall", false)
                callBundle = bundle
                CallHelper.startCall(ActivityTracker.application, bundle)
            }
        }
        /*  返回呼叫 */
        is ReturnToCallIntent -> {
            try {
                if (callBundle != null) {
                    // Only a ringing call (state 1) can be reopened; any other state drops the
                    // stale bundle.
                    if (callState != 1) {
                        callBundle = null
                    } else {
                        val activity =
                            ActivityTracker.topActivity
                        // When CallActivity is already on top, the bundle is dropped instead of
                        // starting a second screen.
                        if (activity != null && activity is CallActivity) {
                            callBundle = null
                        } else {
                            CallHelper.startCall(ActivityTracker.application, callBundle!!)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /*  处理匹配通话 */
        is ProcessMatchCall -> {
            val channel = intent.channel
            val token = intent.token
            val remoteId = intent.remoteId
            val fakeVideoInfo = intent.fakeVideoInfo
            // Forwarded only for the non-match side of a match call that is still ringing;
            // otherwise the channel data is ignored.
            if (isMatchCall && !isMatchSide && callState == 1) {
                sendUiEvent(StartUserMatchCall(channel, token, remoteId, fakeVideoInfo))
            }
        }
        is MakeCall -> notifyCallEnd(intent.caller, intent.callee, intent.isStrategyCall, intent.source)
        is MakeMatchCall -> {
            // The match side goes through notifyCallEnd with matchId as callee and isStrategyCall
            // false, so it always reaches CallEndWorker.
            if (isMatchSide) {
                notifyCallEnd(intent.caller, intent.matchId, false, intent.source)
            } else {
                // The other side starts a heartbeat that runs until cancelJobs, for example on
                // CallResetAction.
                val job = scope.launch { CallHeartbeatLoop() }
                jobs.add(job)
                sendUiEvent(CallAcceptedEvent.INSTANCE)
            }
        }
        is CancelCall -> {
            val channel = intent.channel
            // ChatWorker runs only for a non-empty channel with pending local invitations;
            // otherwise the UI gets ChatEvent directly.
            if (!channel.isNullOrEmpty() && pendingCalls.isNotEmpty()) {
                scope.launch { ChatWorker(channel).run() }
            } else {
                sendUiEvent(ChatEvent.INSTANCE)
            }
        }
        /*  接通/同意 */
        is AcceptInvited -> {
            scope.launch { SignalWorker(intent.channel, intent.caller).run() }
        }
        /*  拒绝/拒接 */
        is RefusedInvited -> {
            scope.launch { RejectPendingInvitationsCoroutine(intent.channel) }
        }
        is CallResetAction -> {
            // Ringing becomes connected (2), and the heartbeat jobs stop first; calls in other
            // states are left unchanged.
            if (callState == 1) {
                cancelJobs()
                callState = 2
            }
        }
        /*  停止铃声、振动 */
        is StopRingIntent -> {
            try {
                // Stops sound and vibration only; the call state stays as it is.
                if (MediaHolder.player?.isPlaying == true) {
                    MediaHolder.player!!.stop()
                    MediaHolder.player!!.release()
                    MediaHolder.player = null
                }
            } catch (e: Exception) {
            }

            ImageLoader.vibrator.cancel()
        }
        is CallStateEvent -> {
            // Jobs are cancelled in any state, but teardown happens only while ringing.
            cancelJobs()
            if (callState == 1) {
                // The caller side gets FinishCommunication2 and the callee side gets
                // FinishCommunication.
                if (intent.isCaller) {
                    sendUiEvent(FinishCommunication2(intent.reason))
                } else {
                    sendUiEvent(FinishCommunication(intent.reason))
                }
                callState = 0

                pendingCalls.clear()
                pendingFakeCalls.clear()
                callBundle = null
                try {
                    if (MediaHolder.player?.isPlaying == true) {
                        MediaHolder.player!!.stop()
                        MediaHolder.player!!.release()
                        MediaHolder.player = null
                    }
                } catch (e: Exception) {
                }

                ImageLoader.vibrator.cancel()
            }
        }
        is RejectIntent -> {
            cancelJobs()
            // Only a connected call with a non-empty channel is finished; otherwise only the jobs
            // are cancelled.
            if (callState == 2) {
                val channel = intent.channel
                if (channel.isNotEmpty()) {
                    if (!isMatchCall || isMatchSide) {
                        var isComplete = false
                        // Both maps may be non-empty, which sends both FinishCall2 and FinishCall;
                        // with both empty, FinishCall2 is sent as a fallback.
                        if (pendingCalls.isNotEmpty() ) {
                            isComplete = true
                            sendUiEvent(FinishCall2(channel, intent.reason))
                        }
                        if (pendingFakeCalls.isNotEmpty()) {
                            isComplete = true
                            sendUiEvent(FinishCall(channel, intent.reason))
                        }
                        if (!isComplete) {
                            sendUiEvent(FinishCall2(channel, intent.reason))
                        }
                    } else {
                        sendUiEvent(FinishCall2(channel, intent.reason))
                    }

                    callState = 0

                    pendingCalls.clear()
                    pendingFakeCalls.clear()
                    callBundle = null
                }
            }
        }
        is TimeoutIntent -> {
            cancelJobs()
            val channel = intent.channel
            val isComplete = intent.isPlayComplete
            val reason = intent.reason
            // A completed video ends only a connected call (2), and an unfinished one ends only a
            // ringing call (1), which also stops ring and vibration.
            if (isComplete) {
                if (callState == 2) {
                    callState = 0
                    sendUiEvent(FinishFakeVideo(isComplete, channel, reason))
                }
            } else {
                if (!isComplete && callState == 1) {
                    callState = 0
                    sendUiEvent(FinishFakeVideo(isComplete, channel, reason))
                    try {
                        if (MediaHolder.player?.isPlaying == true) {
                            MediaHolder.player!!.stop()
                            MediaHolder.player!!.release()
                            MediaHolder.player = null
                        }
                    } catch (e: Exception) {
                    }

                    ImageLoader.vibrator.cancel()
                }
            }
        }
        is HangUpCommand -> {
            // An idle match call returns to ringing and is told to retry (RetryEvent(true)); in
            // any other case RetryEvent(false) is sent with no state change.
            if (callState == 0 && isMatchCall) {
                callState = 1
                sendUiEvent(RetryEvent(true))
            } else {
                sendUiEvent(RetryEvent(false))
            }
        }
    }
}




/**
 * A strategy call with pending local invitations is treated as accepted at once; every other call
 * is handed to CallEndWorker.
 */
fun notifyCallEnd(caller: Long, callee: Long, isStrategyCall: Boolean, source: String) {
    if (pendingCalls.isNotEmpty() && isStrategyCall) {
        sendUiEvent(CallAcceptedEvent.INSTANCE)
    } else {
        // The constructor takes callee first and caller last, which is the reverse of this
        // function's parameters.
        val worker = CallEndWorker(
            callee, source, caller
        )
        // The worker receives the coroutine's own scope, so its work is bound to this launch.
        scope.launch { worker.run(this) }
    }
}

fun sendUiEvent(event: UiState) {
    // Each event gets its own coroutine on the main scope, so this call returns before the event
    // is handled.
    val worker = UiEventWorker(event)
    scope.launch { worker.run() }
}

fun isInCall(): Boolean {
    // Only a connected call counts; a call that is still ringing returns false.
    return callState == 2
}
// 取消所有的 Job
fun cancelJobs() {
    // Null entries are skipped, and clearing the list afterwards keeps jobs that are already
    // cancelled from piling up.
    jobs.forEach {
        it?.cancel(null)
    }
    jobs.clear()
}
