/*
 * Queries up to 20 messages between the two ids, passed as strings, and emits them flagged true.
 */
package app.chat.media

import actionresult.MessageListResult

internal suspend fun ChatViewModel.HistoryMessagesLoader(startId: Long, endId: Long) {
    val list = messageService.queryMessageList(20, startId.toString(), endId.toString())
    emit(MessageListResult(list, true))
}
