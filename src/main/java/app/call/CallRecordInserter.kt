/*
 * Inserts a call record message into a conversation through the `MessageService` obtained from
 * `RtmConfig`, passing `true` to `insertLocalMessage`. `run` must be called from a coroutine.
 */
package app.call

import app.im.core.RtmConfig
import com.torletor.im.service.MessageService
import com.torletor.message.custom.msg.CallRecordMessage

/**
 * Inserts a CallRecordMessage into the local conversation store.
 */
class CallRecordInserter(
    private val conversationId: String,
    private val senderId: String,
    private val message: CallRecordMessage,
) {
    suspend fun run() {
        val service = RtmConfig.getService(MessageService::class.java) as MessageService
        service.insertLocalMessage(conversationId, senderId, message, true)
    }
}
