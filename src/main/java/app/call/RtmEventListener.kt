/*
 * Reacts to signalling callbacks for call invitations, both ones this device sends (local) and
 * ones it receives (remote). Outgoing invitations are tracked in pendingCalls, keyed by callee id,
 * and incoming ones in pendingFakeCalls, keyed by caller id. Most handlers act only when the
 * stored entry has the same channel id and callState is 1. Matching events go out through
 * sendUiEvent, and history entries through sendCallRecord, which outgoing handlers skip when
 * isMatchCall is set. In this class only onRemoteInvitationReceived changes callState, moving it
 * from 0 to 1.
 */
package app.call

import android.media.MediaPlayer
import android.os.Bundle
import app.call.event.CallbackCallerCancel
import app.call.event.CallbackCallerCancel2
import app.call.event.CallbackCalleeAcceptChannel
import app.call.event.CallbackCalleeAcceptRemote
import app.call.event.CallbackCalleeReceive
import app.call.event.CallbackCalleeRefuse
import app.call.event.CallbackCalleeRefused
import app.call.event.TelephoneCallerError
import app.provider.ActivityProvider
import app.call.RingPlayer as MediaHolder
import navigation.ActivityTracker
import app.rtm.RtmResultCallback
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import tracking.AnalyticsTracker
import com.parax.chat.maker.lite.R
import app.call.util.CallHelper
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener

class RtmEventListener : RtmCallEventListener {
    override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation) {
        // An event counts only if the callee still has a stored outgoing invitation on the same
        // channel; events are also dropped while callState is anything other than 1.
        val callback = pendingCalls.containsKey("${localInvitation.calleeId}") && pendingCalls["${localInvitation.calleeId}"]!!.channelId == localInvitation.channelId
        // userId -> LocalInvitation
        if (callback && callState == 1) {

            // Replaces the stored entry with the instance from this callback, so a later cancel in
            // onLocalInvitationAccepted uses this object.
            pendingCalls["${localInvitation.calleeId}"] = localInvitation
            sendUiEvent(CallbackCalleeReceive(localInvitation.channelId))
        }
    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation) {
        // 响应呼叫方取消呼叫
        if (!isMatchCall) {
            // Records a cancelled call with the local uid as caller and the callee second. This
            // runs before the channel check, so it also happens for invitations that are no longer
            // tracked.
            sendCallRecord(ActivityProvider.userPreferences(ActivityTracker.application).uid, localInvitation.calleeId.toLong(), R.string.str_cancelled)
        }
        val callback = pendingCalls.containsKey("${localInvitation.calleeId}") && pendingCalls["${localInvitation.calleeId}"]!!.channelId == localInvitation.channelId
        // userId -> LocalInvitation
        if (callback && callState == 1) {
            sendUiEvent(CallbackCallerCancel2(localInvitation.channelId))
        }
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {
        //发送呼叫失败
        val callback = pendingCalls.containsKey(localInvitation.calleeId) && pendingCalls[localInvitation.calleeId]!!.channelId == localInvitation.channelId
        if (callback && callState == 1) {
            // An errorCode of 0 produces neither a missed-call record nor an error event.
            if (errorCode != 0) {
                if (!isMatchCall) {
                    sendCallRecord(ActivityProvider.userPreferences(ActivityTracker.application).uid, localInvitation.calleeId.toLong(), R.string.str_call_miss)
                }
                sendUiEvent(TelephoneCallerError(errorCode, localInvitation.channelId))
            }
        }
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String) {
        //对方接受了我的呼叫
        // userId -> LocalInvitation
        val callback = pendingCalls.containsKey(localInvitation.calleeId) && pendingCalls[localInvitation.calleeId]!!.channelId == localInvitation.channelId
        if (callState == 1 && callback) {
            pendingCalls[localInvitation.calleeId] = localInvitation
            sendUiEvent(CallbackCalleeAcceptRemote(localInvitation.channelId, localInvitation.calleeId.toLong()))
            // Once one callee accepts, every other pending outgoing invitation is cancelled, and
            // the results of those cancels are dropped through empty callbacks. For example, with
            // invitations to 5 and 9 pending, if 9 accepts, only the invitation to 5 is cancelled.
            // The accepted entry stays in pendingCalls.
            for (i in pendingCalls) {
                if (i.key == localInvitation.calleeId) continue
                callManager?.cancelLocalInvitation(i.value, RtmResultCallback({ }, { }))
            }
        }
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String) {
        //对方拒绝了我的呼叫
        if (!isMatchCall) {
            sendCallRecord(ActivityProvider.userPreferences(ActivityTracker.application).uid, localInvitation.calleeId.toLong(), R.string.str_call_rejected)
        }
        val callback = pendingCalls.containsKey("${localInvitation.calleeId}") && pendingCalls["${localInvitation.calleeId}"]!!.channelId == localInvitation.channelId
        // userId -> LocalInvitation
        if (callback && callState == 1) {
            // Each refusal removes only that callee. The refused event and the match toast wait
            // until the map is empty, so two pending invitations need two refusals.
            pendingCalls.remove("${localInvitation.calleeId}")
            if (pendingCalls.isEmpty()) {
                sendUiEvent(CallbackCalleeRefused(localInvitation.channelId))
                if (isMatchCall) {
                    ToastHelper.show(R.string.str_no_match_found_for_user, ActivityTracker.application)
                }
            }
        }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {
        // Incoming invitations are looked up by caller id in pendingFakeCalls, the map filled by
        // onRemoteInvitationReceived.
        val callback = pendingFakeCalls.containsKey("${remoteInvitation.callerId}") && pendingFakeCalls["${remoteInvitation.callerId}"]!!.channelId == remoteInvitation.channelId

        if (callback && callState == 1) {
            sendUiEvent(CallbackCalleeAcceptChannel(remoteInvitation.channelId))
        }
    }

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        when {
            // From the idle state the call is claimed by setting callState to 1 first. An
            // invitation arriving later then takes the callState > 0 branch and is only logged.
            callState == 0 -> {
                isMatchCall = false
                callState = 1
                pendingFakeCalls["${remoteInvitation.callerId}"] = remoteInvitation
                val bundle = Bundle().apply {
                    putBoolean("isMatchCall", false)
                    putLong("caller", remoteInvitation.callerId.toLong())
                    putString("channel", remoteInvitation.channelId)
                    putBoolean("isReceive", true)
                    putBoolean("isStrategyCall", false)
                }
                // The call screen is opened with the bundle before the ringtone starts.
                CallHelper.startCall(ActivityTracker.application, bundle)
                val application = ActivityTracker.application
                // Any ringtone already playing is stopped and released before a new one is
                // created. Exceptions from either block are caught and dropped, so ringtone
                // problems do not stop the incoming call flow.
                try {
                    if (MediaHolder.player?.isPlaying == true) {
                        MediaHolder.player?.run {
                            stop()
                            release()
                        }
                        MediaHolder.player = null
                    }
                } catch (e: Exception) {}
                try {
                    // The ring loops until other code stops MediaHolder.player.
                    MediaHolder.player = MediaPlayer.create(application, R.raw.call_ring)
                    MediaHolder.player!!.isLooping = true
                    MediaHolder.player!!.start()
                } catch (e: Exception) {}
                // callBundle keeps the same extras that were handed to the call screen.
                callBundle = bundle
            }
            // A call is already active, so the new invitation gets no UI. Only an analytics event
            // carrying its channel id is logged.
            callState > 0 -> {
                mutableMapOf<String, String>().apply {
                    this["reason"] = "收到电话时,正在通话"
                    this["root"] = AnalyticsState.root
                    this["chargeSource"] = AnalyticsState.chargeSource
                    this["channel"] = remoteInvitation.channelId
                }.let {
                    AnalyticsTracker.logEvent("finish_call_exception", it)
                }
            }
            else -> {
                // For a negative callState, initCallManager is invoked and the invitation itself
                // is not shown, apart from the analytics event.
                initCallManager()
                mutableMapOf<String, String>().apply {
                    this["reason"] = "收到电话时,通话服务未启用"
                    this["root"] = AnalyticsState.root
                    this["chargeSource"] = AnalyticsState.chargeSource
                    this["channel"] = remoteInvitation.channelId
                }.let {
                    AnalyticsTracker.logEvent("finish_call_exception", it)
                }
            }
        }
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation) {
        val callback = pendingFakeCalls.containsKey("${remoteInvitation.callerId}") && pendingFakeCalls["${remoteInvitation.callerId}"]!!.channelId == remoteInvitation.channelId
        if (callback && callState == 1) {
            sendUiEvent(CallbackCalleeRefuse(remoteInvitation.channelId))
        }
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, errorCode: Int) {
        val callback = pendingFakeCalls.containsKey("${remoteInvitation.callerId}") && pendingFakeCalls["${remoteInvitation.callerId}"]!!.channelId == remoteInvitation.channelId
        if (callback && callState == 1) {
            if (errorCode != 0) {
                sendUiEvent(TelephoneCallerError(errorCode, remoteInvitation.channelId))
                // Remote handlers record the caller first and the local uid second. This is the
                // reverse of the local handlers, where the local uid comes first.
                sendCallRecord(remoteInvitation.callerId.toLong(), ActivityProvider.userPreferences(ActivityTracker.application).uid, R.string.str_call_miss)
            }
        }
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {
        // 响应呼叫方取消呼叫
        val callback = pendingFakeCalls.containsKey("${remoteInvitation.callerId}") && pendingFakeCalls["${remoteInvitation.callerId}"]!!.channelId == remoteInvitation.channelId
        if (callback && callState == 1) {
            sendUiEvent(CallbackCallerCancel(remoteInvitation.channelId))
        }
        // The cancellation record is written for every remote cancel, whether or not the channel
        // check passed.
        sendCallRecord(remoteInvitation.callerId.toLong(), ActivityProvider.userPreferences(ActivityTracker.application).uid, R.string.str_call_cancelled)
    }
}
