package app.call

import android.util.Log
import com.torletor.logic.http.response.call.InvitedCall
import io.agora.rtm.LocalInvitation
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.AnalyticsTracker

/**
 * 发送通话邀请成功的回调
 * @param localInvitation LocalInvitation
 * @param totalTimeoutCount 计数，成功后加 1
 */
fun InvitedCallSuccessHandler(
    startTimeStamp: Long,
    playType: String,
    invitedCall: InvitedCall,
    destId: Long,
    localInvitation: LocalInvitation?,
    totalTimeoutCount: MutableStateFlow<Int>
) = {
    Log.d("TAG", "sendInvited: onRtmSuccess")
    pendingCalls[destId.toString()] = localInvitation!!
    totalTimeoutCount.value = totalTimeoutCount.value + 1
    logCallEvent(
        "send_agora_success",
        startTimeStamp,
        destId.toString(),
        invitedCall.channel,
        playType,
        invitedCall.fakeVideoInfo,
        null
    )
    AnalyticsTracker.track("send_agora_call", mapOf(
        "anchor_id" to destId,
        "call_channel_id" to invitedCall.channel,
        "result" to true,
        "source" to playType
    ))
}
