package app.call

import app.remote.PostJsonViaSecondaryThird
import app.util.ImageLoader
import app.rtm.RtmResultCallback
import app.call.event.OperateRefusedInvitedFailure
import app.call.event.OperateRefusedInvitedSuccess

/**
 * 上报拒绝操作，成功后拒绝所有未处理的远程邀请
 * @param channel 频道号
 */
private suspend fun RejectPendingInvitationsCoroutine(channel: String) {
    val rs = CallCenter.mutex.PostJsonViaSecondaryThird(
        ImageLoader.createRequestJson(

        ).apply {
            put(
                "channel_name",
                channel
            )
        }
    )
    if (rs.isSuccess) {
        // Pending invitations are refused only after the server accepts the report; on failure
        // they stay open.
        val iterator = CallCenter.pendingFakeCalls.iterator()
        while (iterator.hasNext()) {
            // Entries are only read here, never removed, so the same invitations are refused again
            // on a later run.
            CallCenter.callManager?.refuseRemoteInvitation(
                iterator.next().value,
                RtmResultCallback(
                    {},
                    {})
            )
        }
        CallCenter.sendUiEvent(OperateRefusedInvitedSuccess)
    } else {
        // Failure carries the server's code and message to the UI.
        CallCenter.sendUiEvent(OperateRefusedInvitedFailure(rs.code, rs.msg))

    }


}
