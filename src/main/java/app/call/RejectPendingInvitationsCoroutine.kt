/*
 * Reports a refusal for the channel to the server. On success, it refuses each remote invitation
 * held in `pendingFakeCalls` through `callManager`, with empty callbacks, and emits
 * `OperateRefusedInvitedSuccess`. Otherwise it emits a failure event carrying the response code
 * and message.
 */
package app.call

import app.remote.toJsonNode
import app.call.util.ApiCallWrapper
import app.remote.ImageLoader
import app.rtm.RtmResultCallback
import app.call.event.OperateRefusedInvitedFailure
import app.call.event.OperateRefusedInvitedSuccess

/**
 * 上报拒绝操作，成功后拒绝所有未处理的远程邀请
 * @param channel 频道号
 */
suspend fun RejectPendingInvitationsCoroutine(channel: String) {
    val rs = ApiCallWrapper.call { apiHolder.callApi.refused(
        ImageLoader.newJsonObject(

        ).apply {
            put(
                "channel_name",
                channel
            )
        }.toJsonNode()
    ) }
    // Invitations are refused only after the server accepts the report, so a failed report leaves
    // them untouched.
    if (rs.isSuccess) {
        val iterator = pendingFakeCalls.iterator()
        while (iterator.hasNext()) {
            callManager?.refuseRemoteInvitation(
                iterator.next().value,
                RtmResultCallback(
                    {},
                    {})
            )
        }
        sendUiEvent(OperateRefusedInvitedSuccess)
    } else {
        sendUiEvent(OperateRefusedInvitedFailure(rs.code, rs.msg))

    }


}
