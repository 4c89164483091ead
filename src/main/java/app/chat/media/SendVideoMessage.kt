/*
 * Sends a video. The local file path becomes the VideoMessage url, and the wrapped message from
 * sendId to receiveId is stored. MediaUploader.uploadVideo then takes the message, the file and
 * the callback.
 */
package app.chat.media

import app.common.Callback
import com.torletor.message.custom.msg.VideoMessage
import java.io.File

suspend fun sendVideoMessage(
    file: File,
    sendId: Long,
    receiveId: Long,
    callback: Callback
) {
    val video = VideoMessage().apply {
        videoUrl = file.path
    }
    val msg = MediaUploader.messageService.generateIMMessage(sendId.toString(), receiveId.toString(), video)

    MediaUploader.messageService.insertMessage(msg)
    MediaUploader.uploadVideo(msg, file, callback)
}
