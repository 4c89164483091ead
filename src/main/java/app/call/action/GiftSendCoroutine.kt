/*
 * Sends a gift during a call. userApi.sendGift returns a payload that fills a GiftMessage, which
 * goes out over the chat room with a kind-0 MsgCallback. A separate coroutine then stores a local
 * copy, asks rtcApi to confirm the payload, marks the local message SUCCESS or FAIL from that
 * answer, and updates the conversation. When the first request fails, nothing is sent or stored.
 */
package app.call.action

import androidx.lifecycle.viewModelScope
import app.call2.SendGift
import com.torletor.im.service.ChatRoomService
import com.torletor.im.service.ConversationService
import com.torletor.im.service.MessageService
import com.torletor.im.bean.MessageStatus
import com.torletor.message.custom.msg.GiftMessage
import kotlinx.coroutines.launch
import app.im.core.RtmConfig

/**
 * 发送礼物：调用 userApi 获取礼物 payload，
 * 通过聊天室发送礼物消息，再由 rtcApi 确认，并异步更新本地消息数据库。
 */
suspend fun CallViewModel.sendGift(request: SendGift) {
    val resp = userApi.sendGift(request.receiveId, request.gift)
    if (resp.isSuccess) {
        val giftMessage = GiftMessage().apply {
            parseJson(resp.data?.payload)
        }
        val senderId = request.senderId
        val receiveId = request.receiveId
        val payload = resp.data?.payload!!
        RtmConfig.getService(ChatRoomService::class.java)
            .sendMessage(chatRoomId, giftMessage, MsgCallback(this, 0))
        // This coroutine is launched apart from the caller, so sendGift returns before the local
        // insert and the confirmation finish.
        viewModelScope.launch {
            val localMsg = RtmConfig.getService(MessageService::class.java)
                .generateIMMessage(senderId.toString(), receiveId.toString(), giftMessage)
            RtmConfig.getService(MessageService::class.java)
                .insertLocalMessage(localMsg, true)
            val confirmResp = rtcApi.confirmGift(payload)
            if (confirmResp.isSuccess) {
                localMsg.status = MessageStatus.SUCCESS
                RtmConfig.getService(MessageService::class.java).updateMessage(localMsg, true)
            } else {
                localMsg.status = MessageStatus.FAIL
                RtmConfig.getService(MessageService::class.java).updateMessage(localMsg, true)
            }
            // This runs after either status update, so the conversation gets the message with its
            // final status.
            RtmConfig.getService(ConversationService::class.java)
                .updateConversation(localMsg.sendId, localMsg.receiveId, localMsg, true)
        }
    }
}
