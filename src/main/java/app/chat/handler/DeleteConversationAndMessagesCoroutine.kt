/*
 * Removes a conversation record and then the stored messages of its channel, each through a
 * service taken from RtmConfig.
 */
package app.chat.handler

import app.im.core.RtmConfig
import com.torletor.im.bean.Conversation
import com.torletor.im.service.ConversationService
import com.torletor.im.service.MessageService

suspend fun deleteConversationAndMessagesCoroutine(conversation: Conversation) {
    RtmConfig.getService(ConversationService::class.java).deleteConversation(conversation.channel)
    RtmConfig.getService(MessageService::class.java).deleteMessageByChannel(conversation.channel)
}
