package app.chat.handler

import actionresult.LoadMoreConversationData

/**
 * Sends a [LoadMoreConversationData] event to the controller's repository.
 */
suspend fun syncChat(controller: ConversationFragment) {
    controller.viewModel.emitState(LoadMoreConversationData(true, null))
}
