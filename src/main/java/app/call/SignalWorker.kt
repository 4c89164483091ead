package app.call

import callbacks.DefaultErrorCallback
import app.call.event.OperateAcceptInvitedFailure
import app.call.util.ApiCallWrapper
import app.datastore.flow.SwitchingLambda
import maputil.existsAndHasValue
import app.remote.PostJsonCallV2
import app.rtm.RtmResultCallback
import app.remote.ImageLoader

class SignalWorker(
    private val channelName: String,
    private val peerId: String
) {

    /**
     * Reports acceptance of channelName to the server, then accepts the stored RTM invitation from
     * peerId.
     */
    suspend fun run(): Unit {
        val params = ImageLoader.newParams()
        params.put("channel_name", channelName)
        val response = ApiCallWrapper.request(PostJsonCallV2(apiHolder, params, null))
        if (response.isSuccess) {
            // Accepts only if an invitation for peerId is stored. Otherwise, or when the request
            // fails, the UI gets a failure event with the response code.
            val callInvitation = existsAndHasValue(pendingFakeCalls, peerId)
            if (callInvitation != null) {
                callManager?.acceptRemoteInvitation(callInvitation, RtmResultCallback(SwitchingLambda(response, 11),
                        DefaultErrorCallback.onAcceptFailure,))
            } else sendUiEvent(OperateAcceptInvitedFailure(response.code, "acceptInvited:未找到声网的RemoteInvitation"))
        } else sendUiEvent(OperateAcceptInvitedFailure(response.code, response.msg))
    }
}
