/*
 * Sends a text message tagged with the first_chat scene. It is built like a plain text message,
 * stored through the message service, and passed to notifyResult with a null payload and the
 * callback.
 */
package app.chat.media

import app.common.Callback
import com.torletor.message.custom.msg.TextMessage

suspend fun sendTextMessage(
    content: String,
    sendId: Long,
    receiveId: Long,
    callback: Callback
) {
    val t = TextMessage().apply {
        messageContent = content
    }
    val msg = MediaUploader.messageService.generateIMMessage(sendId.toString(), receiveId.toString(), t)
    // This is set before insertMessage, so the stored copy already carries the scene.
    msg.scene = "first_chat"
    MediaUploader.messageService.insertMessage(msg)
    MediaUploader.notifyResult(msg, null, callback)
}
