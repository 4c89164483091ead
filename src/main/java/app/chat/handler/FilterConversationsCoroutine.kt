/*
 * Loads the first page of userId's conversations and emits it as ConversationData. isBottom is
 * computed before the official and customer entries are removed, so with pageSize 20 and 20
 * returned it stays false even if two are dropped.
 */
package app.chat.handler

import actionresult.ConversationData

suspend fun filterConversationsCoroutine(viewModel: ConversationViewModel, userId: Long) {
    val conversations = ConversationViewModel.getConversationService(viewModel).getConversation(viewModel.pageSize, "$userId")
    val isBottom = conversations.isNullOrEmpty() || conversations.size < viewModel.pageSize
    conversations?.removeAll(viewModel.officialConversations)
    conversations?.removeAll(viewModel.customerConversations)
    viewModel.emitState(ConversationData(isBottom, conversations))
}
