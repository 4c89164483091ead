/*
 * Loads the next page using the given conversation as anchor and emits LoadMoreConversationData.
 * As with the first page, isBottom is measured before official and customer conversations are
 * removed, so a null or empty page ends paging.
 */
package app.chat.handler

import actionresult.LoadMoreConversationData
import com.torletor.im.bean.Conversation

suspend fun loadConversationAnchorCoroutine(viewModel: ConversationViewModel, conversation: Conversation) {
    val conversations = ConversationViewModel.getConversationService(viewModel).getConversationAnchor(viewModel.pageSize, conversation)
    val isBottom = conversations.isNullOrEmpty() || conversations.size < viewModel.pageSize
    conversations?.removeAll(viewModel.officialConversations)
    conversations?.removeAll(viewModel.customerConversations)
    viewModel.emitState(LoadMoreConversationData(isBottom, conversations))
}
