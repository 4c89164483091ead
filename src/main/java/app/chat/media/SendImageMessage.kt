/*
 * Sends a picture. The local file path is set as the ImageMessage url and the wrapped message is
 * stored. MediaUploader.uploadImage then takes the message, the file and the callback.
 */
package app.chat.media

import app.common.Callback
import com.torletor.message.custom.msg.ImageMessage
import java.io.File

suspend fun sendImageMessage(
    file: File,
    sendId: Long,
    receiveId: Long,
    callback: Callback
) {
    val image = ImageMessage().apply {
        imageUrl = file.path
    }
    val msg = MediaUploader.messageService.generateIMMessage(sendId.toString(), receiveId.toString(), image)

    MediaUploader.messageService.insertMessage(msg)
    MediaUploader.uploadImage(msg, file, callback)
}
