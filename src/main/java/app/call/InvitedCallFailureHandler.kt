package app.call

import android.util.Log
import com.torletor.logic.http.response.call.InvitedCall
import io.agora.rtm.ErrorInfo
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.AnalyticsTracker

/**
 * 发送通话邀请失败的回调
 * @param totalTimeoutCount 计数，失败后加 1
 */
fun InvitedCallFailureHandler(
    startTimeStamp: Long,
    playType: String,
    invitedCall: InvitedCall,
    destId: Long,
    totalTimeoutCount: MutableStateFlow<Int>
) = { rtmError: ErrorInfo ->
    Log.d("TAG", "sendInvited: onRtmFailure,\"${rtmError.errorCode}-${rtmError.errorDescription}\"")
    logCallEvent(
        "agora_fail_reason",
        startTimeStamp,
        destId.toString(),
        invitedCall.channel,
        playType,
        invitedCall.fakeVideoInfo,
        "${rtmError.errorCode}-${rtmError.errorDescription}"
    )
    AnalyticsTracker.track("send_agora_call", mapOf(
        "anchor_id" to destId,
        "call_channel_id" to invitedCall.channel,
        "result" to false,
        "source" to playType,
        "fail_reason" to "${rtmError.errorCode}-${rtmError.errorDescription}"
    ))
    currentInfo = currentInfo.copy(rtmError.errorCode.toString(), rtmError.errorDescription)
    totalTimeoutCount.value = totalTimeoutCount.value + 1
}
