/*
 * Sends a voice message. An AudioMessage carrying the file's path, absolute path and duration is
 * wrapped into an IM message from sendId to receiveId and stored through the message service. It
 * is then handed, with the file and callback, to MediaUploader.uploadAudio.
 */
package app.chat.media

import app.common.Callback
import com.torletor.message.custom.msg.AudioMessage
import java.io.File

suspend fun sendAudioMessage(
    file: File,
    duration: Int,
    sendId: Long,
    receiveId: Long,
    callback: Callback
) {
    val audio = AudioMessage().apply {
        media_url = file.path
        file_path = file.absolutePath
        audio_duration = duration.toLong()
    }

    // Ids are passed as decimal strings, so 42L becomes "42".
    val msg = MediaUploader.messageService.generateIMMessage(sendId.toString(), receiveId.toString(), audio)

    MediaUploader.messageService.insertMessage(msg)
    MediaUploader.uploadAudio(msg, file, callback)
}
