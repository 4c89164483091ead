/*
 * Marks a stored blurred image or video message as unlocked and refreshes it in the chat list.
 */
package app.chat.handler

import com.torletor.chat.ChatActivity
import com.torletor.im.bean.Msg
import com.torletor.im.service.MessageService
import com.torletor.message.custom.msg.BlurImageMessage
import com.torletor.message.custom.msg.BlurVideoMessage
import app.adapter2.ChatMessageAdapter
import app.im.core.RtmConfig
import actionresult.UnlockStrangeMsgResult

class SendLinkCoroutine(private val messageId: String, private val activity: ChatActivity, private val blurPayload: UnlockStrangeMsgResult) {

    suspend fun run() {
        val service = RtmConfig.getService(MessageService::class.java) as MessageService
        // An unknown message id ends the call with no change.
        val msg: Msg = service.queryMessageByMessageId(messageId) ?: return
        val message = msg.message
        if (message is BlurImageMessage) {
            message.isBlur = false
            val s = RtmConfig.getService(MessageService::class.java) as MessageService
            s.updateMessage(msg, false)
        } else if (message is BlurVideoMessage) {
            message.isBlur = false
            message.content = blurPayload.videoUrl ?: ""
            val s = RtmConfig.getService(MessageService::class.java) as MessageService
            s.updateMessage(msg, false)
        } else {
            return
        }
        // The same updated Msg is then pushed to the adapter, so the row shows without blur.
        val adapter: ChatMessageAdapter = activity.chatAdapter
        adapter.addOrUpdateMessage(msg)
    }
}
