/*
 * Accepts an incoming call by posting the channel name to the accept endpoint. On success it
 * accepts the pending invitation stored under peerId through callManager. If that accept succeeds,
 * the call's channel and token are sent to the UI. A server failure, a missing invitation or a
 * failed accept each send an accept-failure event instead.
 */
package app.call

import app.call.event.OperateAcceptInvitedFailure
import app.call.util.ApiCallWrapper
import app.call.event.OperateAcceptInvitedSuccess
import com.torletor.logic.http.response.call.InvitedCall
import app.remote.toJsonNode
import app.rtm.RtmResultCallback
import app.remote.ImageLoader

class SignalWorker(
    private val channelName: String,
    private val peerId: String
) {

    suspend fun run(): Unit {
        val params = ImageLoader.newJsonObject()
        params.put("channel_name", channelName)
        val response = ApiCallWrapper.call { apiHolder.callApi.accept(params.toJsonNode()) }
        if (response.isSuccess) {
            val callInvitation = pendingFakeCalls[peerId]
            // If callManager is null, the safe call skips the accept and both callbacks, so no
            // event is sent at all.
            if (callInvitation != null) {
                // The failure callback reports the server response's code and message, not details
                // of why the invitation accept failed.
                callManager?.acceptRemoteInvitation(callInvitation, RtmResultCallback({ val call = response.data as InvitedCall; sendUiEvent(OperateAcceptInvitedSuccess(call.channel, call.token)) },
                        { sendUiEvent(OperateAcceptInvitedFailure(response.code, response.msg)) },))
            } else sendUiEvent(OperateAcceptInvitedFailure(response.code, "acceptInvited:未找到声网的RemoteInvitation"))
        } else sendUiEvent(OperateAcceptInvitedFailure(response.code, response.msg))
    }
}
