package app.chat.handler

import app.im.core.CacheManager
import app.im.core.RtmConfig
import app.scheduler.ToastHelper
import com.torletor.chat.ChatActivity
import com.torletor.im.service.ConversationService

suspend fun deleteConversationCoroutine(activity: ChatActivity, conversationId: Long) {
    // The own user's conversation with the peer goes as the list's delete takes it, with its
    // messages; the list, a conversation observer, then loads again without it.
    val conversation = RtmConfig.getService(ConversationService::class.java)
        .getConversationInPeerIds("${activity.getSelfId()}", listOf("$conversationId"))?.firstOrNull()
    if (conversation != null) {
        deleteConversationAndMessagesCoroutine(conversation)
        CacheManager.notifyConversationChanged(conversation)
    }
    ToastHelper.show(activity, "Delete Success")
    activity.finish()
}
