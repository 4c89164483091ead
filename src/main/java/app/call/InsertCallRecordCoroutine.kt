/*
 * Saves a call-record message through the `MessageService` obtained from `RtmConfig`, with both
 * ids converted to strings. A null `receiverId` becomes the text "null".
 */
package app.call

import com.torletor.im.service.MessageService
import com.torletor.message.custom.msg.CallRecordMessage
import app.im.core.RtmConfig

suspend fun InsertCallRecordCoroutine(senderId: Long, receiverId: Long?, message: CallRecordMessage)
{
    RtmConfig
        .getService(
            MessageService::class.java
        )
        .insertLocalMessage(
            senderId
                .toString(),
            receiverId
                .toString(),
            message,
            true
        )
}
