/*
 * Declares the chat room operations: joining, leaving and sending a message. `@ServiceImpl` binds
 * them to `ChatRoomServiceImpl`.
 */
package com.torletor.im.service

import com.torletor.im.service.impl.ChatRoomServiceImpl
import message.model.MessageBody

//房间消息
@ServiceImpl(impl = ChatRoomServiceImpl::class)
interface ChatRoomService {

    //加入房间
    fun joinChatRoom(roomId: String, callback: Callback?)

    //离开房间
    fun leaveChatRoom(roomId: String, callback: Callback?)

    /**
     * Every parameter is nullable, so an implementation has to handle a missing room, body or
     * comparison.
     */
    fun sendMessage(roomId: String?, message: MessageBody?, comparison: Comparison?)


}
