/*
 * Builds a JSON body from the unlock request and posts it through mediaUploader via safeCall. It
 * then emits an UnlockStrangeMsgResult: on success it carries the request's message id and the
 * first list url, and on failure both are null.
 */
package app.chat.media

import app.request.UnlockStrangeMsg
import actionresult.UnlockStrangeMsgResult
import app.call.util.ApiCallWrapper
import app.remote.jsonRequestUG
import app.remote.ImageLoader
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.UnlockData

internal suspend fun ChatViewModel.UnlockListLoader(request: UnlockStrangeMsg) {
    val body = ImageLoader.newJsonObject().apply {
        put("anchor_id", request.anchorId)
        put("message_id", request.messageId)
        put("video_id", request.videoId)
        put("card_type", request.type)
    }
    @Suppress("UNCHECKED_CAST")
    val result = ApiCallWrapper.safeCall { jsonRequestUG(mediaUploader, body) as ApiResponse<UnlockData> }
    if (result.isSuccess) {
        // Only the first unlocked item's url is passed on
        val url = result.data?.list?.takeIf { it.isNotEmpty() }?.get(0)?.url
        // The url is null when the data, its list or the first item's url is null, or when the
        // list is empty; success is still reported.
        emit(UnlockStrangeMsgResult(true, request.messageId, url))
    } else {
        emit(UnlockStrangeMsgResult(false, null, null))
    }
}
