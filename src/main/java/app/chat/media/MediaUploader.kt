/*
 * Uploads a local audio, image or video file for a chat message, writes the returned URL into the
 * message's typed payload and passes the message to MessageService.updateMessage. On success the
 * callback is handed to notifyResult, which posts it to the main-thread scope. On any other result
 * the message status is set to FAIL and saved, and the callback runs directly on the caller's
 * coroutine.
 */
package app.chat.media

import app.remote.ApiHolder
import app.remote.UploadService
import app.im.core.RtmConfig
import com.torletor.im.bean.MessageStatus
import com.torletor.im.bean.Msg
import com.torletor.im.service.MessageService
import com.torletor.logic.http.response.tool.UploadResult
import com.torletor.message.custom.msg.AudioMessage
import com.torletor.message.custom.msg.ImageMessage
import com.torletor.message.custom.msg.VideoMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

object MediaUploader {

    /**
     * SupervisorJob keeps one failed callback coroutine from cancelling the whole scope, and
     * Dispatchers.Main makes launched callbacks run on the main thread.
     */
    val scope = CoroutineScope(
        SupervisorJob().plus(Dispatchers.Main)
    )

    val uploadPoolLarge = ApiHolder(3)
    val uploadPoolSmall = ApiHolder(2)

    val messageService = RtmConfig.getService(MessageService::class.java)


    suspend fun uploadAudio(msg: Msg, file: File, callback: ((Msg) -> Unit)?) {
        val fileId = file.name
        when (val result = UploadService.uploadAudio(file, fileId)) {
            is UploadResult.Success -> {
                val audioMsg = msg.message as? AudioMessage
                // If the payload is not an AudioMessage, the safe cast yields null and the URL is
                // dropped, yet the message is still updated and reported as success.
                audioMsg?.media_url = result.fileUrl
                RtmConfig.getService(MessageService::class.java).updateMessage(msg)
                notifyResult(msg, null, callback)
            }
            else -> {
                // Any result other than Success, not just an explicit error, marks the message
                // failed.
                updateMessageStatus(msg, MessageStatus.FAIL)
                // Unlike the success path, this callback runs on the calling coroutine's
                // dispatcher rather than through scope.
                callback?.invoke(msg)
            }
        }
    }

    suspend fun uploadImage(msg: Msg, file: File, callback: ((Msg) -> Unit)?) {
        // Image ids are built from the current millisecond time plus the file's extension, so
        // photo.jpg uploaded at 123456 ms becomes 123456.jpg; audio and video reuse the file name.
        val fileId = "${System.currentTimeMillis()}.${file.extension}"
        when (val result = UploadService.uploadImage(file, fileId)) {
            is UploadResult.Success -> {
                val imageMsg = msg.message as? ImageMessage
                imageMsg?.imageUrl = result.fileUrl
                RtmConfig.getService(MessageService::class.java).updateMessage(msg)
                notifyResult(msg, null, callback)
            }
            else -> {
                updateMessageStatus(msg, MessageStatus.FAIL)
                callback?.invoke(msg)
            }
        }
    }

    suspend fun uploadVideo(msg: Msg, file: File, callback: ((Msg) -> Unit)?) {
        val fileId = file.name
        when (val result = UploadService.uploadVideo(file, fileId)) {
            is UploadResult.Success -> {
                val videoMsg = msg.message as? VideoMessage
                videoMsg?.videoUrl = result.fileUrl
                RtmConfig.getService(MessageService::class.java).updateMessage(msg)
                notifyResult(msg, null, callback)
            }
            else -> {
                updateMessageStatus(msg, MessageStatus.FAIL)
                callback?.invoke(msg)
            }
        }
    }



    fun notifyResult(msg: Msg, error: String?, callback: ((Msg) -> Unit)?) {
        // The error argument is ignored; the callback is queued on the main thread instead of
        // being invoked inline.
        scope.launch {
            callback?.invoke(msg)
        }
    }

    suspend fun updateMessageStatus(msg: Msg, status: MessageStatus) {
        msg.status = status
        // The extra true argument is passed only when saving a status change; success paths use
        // the one-argument form.
        RtmConfig.getService(MessageService::class.java).updateMessage(msg, true)
    }
}
