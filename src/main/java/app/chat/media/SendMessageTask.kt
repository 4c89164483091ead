/*
 * Delivers a message to the server as JSON through uploadPoolLarge and marks it SUCCESS or FAIL
 * according to the response. It then calls the callback and finally updates the conversation
 * between the sender and the receiver. The callback runs after the status update, whether or not
 * sending succeeded.
 */
package app.chat.media

import app.common.Callback
import app.im.core.RtmConfig
import com.torletor.im.bean.MessageStatus
import com.torletor.im.bean.Msg
import com.torletor.im.service.ConversationService

suspend fun sendMessageTask(payload: String?, msg: Msg, callback: Callback?) {
    // Without a prepared payload the message itself is sent as JSON
    val resp = if (payload.isNullOrEmpty()) {
        val jsonPayload = msg.toJson()
        MediaUploader.uploadPoolLarge.sendJson(jsonPayload)
    } else {
        // A non-empty payload is sent as given, and msg is not serialised; an empty string is
        // treated like null.
        MediaUploader.uploadPoolLarge.sendJson(payload)
    }

    if (resp.isSuccess) {
        MediaUploader.updateMessageStatus(msg, MessageStatus.SUCCESS)
    } else {
        MediaUploader.updateMessageStatus(msg, MessageStatus.FAIL)
    }

    callback?.invoke(msg)

    val conversationService = RtmConfig.getService(ConversationService::class.java)
    // The conversation is updated with msg and true, whatever the send outcome.
    conversationService.updateConversation(msg.sendId, msg.receiveId, msg, true)
}
