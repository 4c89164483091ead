package app.chat.media

import actionresult.UserChatUp
import app.call.util.ApiCallWrapper
import app.remote.PostJsonViaServiceAlt
import util.ImageLoader

internal suspend fun ChatViewModel.QuickChatUpLoader(targetId: Long) {
    val body = ImageLoader.newJsonObject().apply { put("id", targetId) }
    val result = ApiCallWrapper.call { app.remote.PostJsonViaServiceAlt(body) }
    // Failed calls emit nothing; on success the data goes on without a null check.
    if (result.isSuccess) {
        emit(UserChatUp(result.data))
    }
}
