package app.chat.handler

import actionresult.LoadMoreConversationData

/**
 * Sends a [LoadMoreConversationData] event to the controller's repository.
 */
suspend fun syncChat(controller: ChatController) {
    (controller.repository as CallStatusRepository).processState(LoadMoreConversationData(true, null))
}
