/*
 * Asks the server to close a channel with a completion flag and a reason, then emits
 * FinishFakeVideoSuccess with the same values.
 */
package app.call.action

import app.call.event.FinishFakeVideoSuccess
import app.call.util.ApiCallWrapper
import app.remote.toJsonNode
import app.remote.ImageLoader

/**
 * 关闭频道
 */
suspend fun CallViewModel.closeChannel(channelName: String, complete: Boolean, closeReason: String) {
    ApiCallWrapper.call {
        channelApi.callApi.close(
            ImageLoader.newJsonObject().apply {
                put("channel_name", channelName)
                put("complete", complete)
                put("close_reason", closeReason)
            }.toJsonNode()
        )
    }
    // The close call's return value is not checked, so this event is sent whenever that call
    // returns.
    sendEvent(FinishFakeVideoSuccess(channelName, complete, closeReason))
}
