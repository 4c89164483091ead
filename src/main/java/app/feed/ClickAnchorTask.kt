/*
 * Sends the anchor id as a JSON body through ApiCallWrapper and, only on success, passes
 * processState a ClickAnchorSuccess holding the response desc, or empty when missing, plus the id.
 */
package app.feed

import app.call.util.ApiCallWrapper
import app.remote.ImageLoader
import app.remote.SendJsonCE
import app.result2.ClickAnchorSuccess
import com.torletor.logic.http.response.behavior.ClickAnchorResponse

suspend fun FeedViewModel.clickAnchorTask(anchorId: Long) {
    val api = settings.value
    val response = ApiCallWrapper.call(SendJsonCE(api, ImageLoader.newJsonObject().apply {
        put("anchor_id", anchorId)
    }))
    if (response.isSuccess) {
        processState(ClickAnchorSuccess((response.data as ClickAnchorResponse?)?.desc ?: "", anchorId))
    }
}
