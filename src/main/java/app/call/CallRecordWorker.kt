/*
 * Writes a call record message into the local message store for a pair of users when run, passing
 * both ids as strings to the message service taken from RtmConfig.
 */
package app.call

import com.torletor.im.service.MessageService
import com.torletor.message.custom.msg.CallRecordMessage
import app.im.core.RtmConfig

internal class CallRecordWorker(
    private val firstUserId: Long,
    private val secondUserId: Long,
    private val message: CallRecordMessage,
) {
    suspend fun run() {
        val messageService = RtmConfig.getService(MessageService::class.java)
        messageService.insertLocalMessage(
            firstUserId.toString(),
            secondUserId.toString(),
            this.message,
            true,
        )
    }
}
