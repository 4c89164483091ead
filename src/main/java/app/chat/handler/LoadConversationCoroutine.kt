/*
 * Reads the official account. For each of its official and customer peer ids that is non-empty, it
 * takes the own user's first existing conversation with that peer, or generates one, and keeps it
 * as the only entry of the matching view-model list. Those two lists are what later page loads
 * strip out. HeaderData is emitted only for the official case. CustomerData is always emitted
 * last, with displayCustomer from the global config defaulting to false and the customer id, which
 * may be null.
 */
package app.chat.handler

import actionresult.CustomerData
import actionresult.HeaderData

suspend fun loadConversationCoroutine(viewModel: ConversationViewModel, userId: Long) {
    val officialAccount = viewModel.repository.value.getOfficialAccount().data
    val official = officialAccount?.official
    if (!official.isNullOrEmpty()) {
        val exitConversations = ConversationViewModel.getConversationService(viewModel).getConversationInPeerIds("$userId", arrayListOf(official))
        val conversation = if (exitConversations.isNullOrEmpty()) ConversationViewModel.getConversationService(viewModel).generateConversation("$userId", official) else exitConversations[0]
        viewModel.officialConversations.clear()
        viewModel.officialConversations.add(conversation)
        viewModel.emitState(HeaderData(viewModel.officialConversations, official))
    }
    val customer = officialAccount?.customer
    if (!customer.isNullOrEmpty()) {
        val exitConversations = ConversationViewModel.getConversationService(viewModel).getConversationInPeerIds("$userId", arrayListOf(customer))
        val conversation = if (exitConversations.isNullOrEmpty()) ConversationViewModel.getConversationService(viewModel).generateConversation("$userId", customer) else exitConversations[0]
        viewModel.customerConversations.clear()
        viewModel.customerConversations.add(conversation)
    }
    viewModel.emitState(CustomerData(viewModel.repository.value.getGlobalConfig().data?.displayCustomer ?: false, customer))
}
