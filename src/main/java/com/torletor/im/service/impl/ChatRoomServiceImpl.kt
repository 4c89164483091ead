package com.torletor.im.service.impl

import app.im.core.MessageParser
import app.im.core.RtmConfig
import app.rtm.RtcConfig
import app.rtm.RtmResultCallback
import com.torletor.im.bean.Msg
import com.torletor.im.service.Callback
import com.torletor.im.service.ChatRoomService
import com.torletor.im.service.Comparison
import com.torletor.im.service.UserService
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import java.util.UUID
import message.model.MessageBody

/**
 * Chat rooms of a call: an RTM channel per room, on the IM login's client. A room's message
 * reaches the app as a peer message does (RtmEventBus), carrying the room as its channel_id, so
 * the call screen shows it. A message sent to a room tells the sender's [Comparison] (a
 * (code, Msg?) callback) code 0 and the message once the channel took it, or the error code; a
 * join tells its [Callback] (a (code) callback) code 0 once the channel is joined, or the error code.
 */
class ChatRoomServiceImpl : ChatRoomService {

    override fun joinChatRoom(roomId: String, callback: Callback?) {
        @Suppress("UNCHECKED_CAST")
        val report = callback as? (Int) -> Unit
        val client = manager().client
        if (client == null) {
            report?.invoke(-1)
            return
        }
        val channel = client.createChannel(roomId, RoomListener)
        channel.join(RtmResultCallback({ report?.invoke(0) }, { error ->
            report?.invoke((error as io.agora.rtm.ErrorInfo?)?.errorCode ?: -1)
        }))
        synchronized(rooms) { rooms.put(roomId, channel) }?.release()
    }

    override fun leaveChatRoom(roomId: String, callback: Callback?) {
        synchronized(rooms) { rooms.remove(roomId) }?.let { it.leave(null); it.release() }
    }

    override fun sendMessage(roomId: String?, message: MessageBody?, comparison: Comparison?) {
        @Suppress("UNCHECKED_CAST")
        val report = comparison as? (Int, Msg?) -> Unit
        val channel = synchronized(rooms) { rooms[roomId] }
        val client = manager().client
        if (channel == null || client == null || message == null) {
            report?.invoke(-1, null)
            return
        }
        val payload = message.toJson()
            .put("message_type", message.identity())
            .put("message_id", UUID.randomUUID().toString())
            .put("channel_id", roomId)
            .put("sender_id", RtmConfig.getService(UserService::class.java).getLoginUserId())
            .toString()
        val msg = MessageParser.parseMsg(payload)
        channel.sendMessage(client.createMessage(payload), RtmResultCallback({ report?.invoke(0, msg) }, { error ->
            report?.invoke((error as io.agora.rtm.ErrorInfo?)?.errorCode ?: -1, null)
        }))
    }

    /** A room's message goes the way of a peer message: parsed, and told to the message observers. */
    private object RoomListener : RtmChannelListener {
        override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
            manager().listener?.onMessageReceived(message, fromMember.userId)
        }
    }

    companion object {
        private val rooms = HashMap<String, RtmChannel>()

        /** The IM login's RTM client and its event bus. */
        private fun manager(): RtcConfig = RtcConfig.logLazy.value as RtcConfig
    }
}
