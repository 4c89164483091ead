/*
 * Posts the peer id through messageRepo and, when the call succeeds with non-null data, emits the
 * chat lock state.
 */
package app.chat.media

import actionresult.SingleChatLock as SingleChatLock2
import com.torletor.logic.http.response.message.SingleChatLock as SingleLockData
import app.call.util.ApiCallWrapper
import app.remote.jsonPostLazyThird
import app.remote.ImageLoader

internal suspend fun ChatViewModel.SingleChatLockLoader(peerId: Long) {
    val body = ImageLoader.newJsonObject().apply { put("peer_id", peerId) }
    val result = ApiCallWrapper.call { messageRepo.jsonPostLazyThird(body) as com.torletor.http.ApiResponse<*> }
    if (result.isSuccess) {
        (result.data as SingleLockData?)?.apply {
            // A null leftFreeMsg becomes 0, so the emitted free-message count is never null.
            emit(SingleChatLock2(isLock, popCode, leftFreeMsg ?: 0))
        }
    }
}
