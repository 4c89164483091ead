package com.torletor.im.service.impl

import com.torletor.im.service.Callback
import com.torletor.im.service.ChatRoomService
import com.torletor.im.service.Comparison
import message.model.MessageBody

/**
 * Chat rooms of a call. The RTM stand-in of this build has no channels, so joining and leaving
 * only keep the room names and a room message goes nowhere.
 */
class ChatRoomServiceImpl : ChatRoomService {

    override fun joinChatRoom(roomId: String, callback: Callback?) {
        rooms.add(roomId)
    }

    override fun leaveChatRoom(roomId: String, callback: Callback?) {
        rooms.remove(roomId)
    }

    override fun sendMessage(roomId: String?, message: MessageBody?, comparison: Comparison?) {
    }

    companion object {
        private val rooms = HashSet<String>()
    }
}
