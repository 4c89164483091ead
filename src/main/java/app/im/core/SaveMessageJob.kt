/*
 * Stores a message and then tells conversation observers about its conversation. The message is
 * inserted through the MessageService from RtmConfig.getService. After that, the conversation for
 * message.channel is read through ConversationService and, only if one is found, passed to
 * CacheManager.notifyConversationChanged.
 */
package app.im.core

import com.torletor.im.bean.Msg
import com.torletor.im.service.ConversationService
import com.torletor.im.service.MessageService

/**
 * 异步存储消息
 */
internal suspend fun saveMessageJob(message: Msg) {
    val msgService = RtmConfig.getService(MessageService::class.java) as MessageService
    msgService.insertMessage(message, false)
    val sync = RtmConfig.getService(ConversationService::class.java) as
            ConversationService
    sync.getConversation(message.channel)?.let { conversation ->
        CacheManager.notifyConversationChanged(conversation)
    }
}
