/*
 * Sends a text message. The content goes into a TextMessage, the wrapped IM message is stored
 * through the message service, and notifyResult receives it with a null payload and the callback.
 */
package app.chat.media

import app.common.Callback
import com.torletor.message.custom.msg.TextMessage

suspend fun sendPlainText(
    content: String,
    sendId: Long,
    receiveId: Long,
    callback: Callback
) {
    val txt = TextMessage().apply { messageContent = content }
    val msg = MediaUploader.messageService.generateIMMessage(sendId.toString(), receiveId.toString(), txt)
    MediaUploader.messageService.insertMessage(msg)

    MediaUploader.notifyResult(msg, null, callback)
}
