/*
 * Requests quick chat-up data for a target from the UserApi behind conversationRepo and emits it
 * only on success.
 */
package app.chat.media

import actionresult.UserChatUp
import app.call.util.ApiCallWrapper
import app.remote.ImageLoader
import app.remote.toJsonNode
import app.api.UserApi
import com.torletor.logic.http.response.user.QuickChatUp

internal suspend fun ChatViewModel.QuickChatUpLoader(targetId: Long) {
    val body = ImageLoader.newJsonObject().apply { put("id", targetId) }
    // Reading lazyApi's value initializes the UserApi if needed; the body is sent as a JSON node.
    val result = ApiCallWrapper.call { ((conversationRepo.lazyApi as Lazy<*>).value as UserApi).getQuickChatUp(body.toJsonNode()) }
    if (result.isSuccess) {
        emit(UserChatUp(result.data as QuickChatUp?))
    }
}
