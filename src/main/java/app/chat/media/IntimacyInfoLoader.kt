/*
 * Posts the target id as JSON through conversationRepo and, on success, emits the response data as
 * intimacy info.
 */
package app.chat.media

import actionresult.IntimacyInfo as IntimacyInfoResult
import com.torletor.logic.http.response.user.IntimacyInfo
import app.call.util.ApiCallWrapper
import app.remote.JsonPostValueAltContinuation
import app.remote.ImageLoader

internal suspend fun ChatViewModel.IntimacyInfoLoader(targetId: Long) {
    val body = ImageLoader.newJsonObject().apply { put("id", targetId) }
    val result = ApiCallWrapper.call { JsonPostValueAltContinuation(conversationRepo, body) as com.torletor.http.ApiResponse<*> }
    // On failure nothing is emitted, so collectors get no result for this request.
    if (result.isSuccess) {
        emit(IntimacyInfoResult(result.data as IntimacyInfo?))
    }
}
