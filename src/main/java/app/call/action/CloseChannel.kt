package app.call.action

import app.call.event.FinishFakeVideoSuccess
import app.call.util.ApiCallWrapper
import app.remote.JsonPostDefault
import app.remote.ImageLoader

/**
 * 关闭频道
 */
suspend fun CallViewModel.closeChannel(channelName: String, complete: Boolean, closeReason: String) {
    // The response is not checked, so the finish event below is sent even when the close request
    // fails.
    ApiCallWrapper.request(
        JsonPostDefault(
            channelApi, ImageLoader.createJson().apply {
                put("channel_name", channelName)
                put("complete", complete)
                put("close_reason", closeReason)
            }, null
        )
    )
    sendEvent(FinishFakeVideoSuccess(channelName, complete, closeReason))
}
