/*
 * Asks the server for a match tip for the named channel, and passes any tip it gets back to the
 * view model as a MatchTipResult event.
 */
package app.call.action

import app.call.event.MatchTipResult
import app.call.util.ApiCallWrapper
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.MatchCallTip
import app.remote.ImageLoader

/**
 *     拉取通话前，可以弹tip框
 */
suspend fun CallViewModel.fetchCallTip(channelName: String) {
    @Suppress("UNCHECKED_CAST")
    val resp = ApiCallWrapper.call {
        channelApi.callApi.matchTips(
            ImageLoader.newJsonObject().apply {
                put("channel_name", channelName)
            }.toJsonNode()
        )
    } as ApiResponse<MatchCallTip>
    // A failed response or empty data sends nothing, so no tip event is raised.
    if (resp.isSuccess && resp.data != null) {
        sendEvent(MatchTipResult(resp.data))
    }
}
