/*
 * Cancels an outgoing call. It posts the channel name to the cancel endpoint, then cancels every
 * pending local invitation through callManager. Finally it sends a UI event for success, or one
 * carrying the server's failure code and message.
 */
package app.call

import app.call.event.ChatEvent
import app.call.event.OperateCancelInvitedFailure
import app.call.util.ApiCallWrapper
import app.remote.toJsonNode
import app.rtm.RtmResultCallback
import app.remote.ImageLoader

class ChatWorker(
    private val channelName: String
) {

    suspend fun run(): Unit {
        val params = ImageLoader.newJsonObject()
        params.put("channel_name", channelName)
        val response = ApiCallWrapper.call { apiHolder.callApi.cancel(params.toJsonNode()) }
        // Local invitations are cancelled whatever the server answered, with no-op callbacks. If
        // callManager is null, nothing is cancelled.
        pendingCalls.forEach { (_, callInvitation) -> callManager?.cancelLocalInvitation(callInvitation, RtmResultCallback({ }, { })) }
        if (response.isSuccess) sendUiEvent(ChatEvent.INSTANCE) else sendUiEvent(OperateCancelInvitedFailure(response.code, response.msg))
    }
}
