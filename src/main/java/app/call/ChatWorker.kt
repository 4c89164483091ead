package app.call

import callbacks.DefaultErrorCallback
import app.call.event.ChatEvent
import app.call.event.OperateCancelInvitedFailure
import app.call.util.ApiCallWrapper
import app.image.DefaultSuccessCallback
import app.remote.PostJsonCallZ
import app.rtm.RtmResultCallback
import app.remote.ImageLoader

class ChatWorker(
    private val channelName: String
) {

    suspend fun run(): Unit {
        val params = ImageLoader.newParams()
        params.put("channel_name", channelName)
        val response = ApiCallWrapper.request(PostJsonCallZ(apiHolder, params, null))
        // Every pending local invitation is cancelled whatever the response. Only the UI event
        // below depends on success.
        pendingCalls.forEach { (_, callInvitation) -> callManager?.cancelLocalInvitation(callInvitation, RtmResultCallback(DefaultSuccessCallback.onCancelSuccess,
                DefaultErrorCallback.onCancelFailure,)) }
        if (response.isSuccess) sendUiEvent(ChatEvent.INSTANCE) else sendUiEvent(OperateCancelInvitedFailure(response.code, response.msg))
    }
}
