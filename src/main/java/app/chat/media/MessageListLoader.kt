/*
 * Queries up to 20 messages relative to the given message and emits them flagged false.
 */
package app.chat.media

import actionresult.MessageListResult
import com.torletor.im.bean.Msg

internal suspend fun ChatViewModel.MessageListLoader(message: Msg) {
    val list = messageService.queryMessageList(20, message)
    emit(MessageListResult(list, false))
}
