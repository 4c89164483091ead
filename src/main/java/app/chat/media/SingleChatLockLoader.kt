package app.chat.media

import actionresult.SingleChatLock2
import app.call.util.ApiCallWrapper
import app.remote.JsonPostLazyThird
import util.ImageLoader

internal suspend fun ChatViewModel.SingleChatLockLoader(peerId: Long) {
    val body = ImageLoader.newJsonObject().apply { put("peer_id", peerId) }
    val result = ApiCallWrapper.call { app.remote.JsonPostLazyThird(body) }
    if (result.isSuccess) {
        result.data?.apply {
            // A missing free-message count becomes zero; failed calls or null data emit nothing.
            emit(SingleChatLock2(leftFreeMsg ?: 0, popCode, isLock))
        }
    }
}
