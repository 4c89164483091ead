package com.torletor.im.service

import com.torletor.im.bean.Msg
import com.torletor.im.service.impl.MessageServiceImpl
import message.model.MessageBody

//单聊消息：本地存储与查询
@ServiceImpl(impl = MessageServiceImpl::class)
interface MessageService {

    /** A new message from [sendId] to [receiveId] carrying [body], not yet stored. */
    fun generateIMMessage(sendId: String, receiveId: String, body: MessageBody): Msg

    /** Stores [msg] and its conversation; [notify] tells the conversation observers. */
    suspend fun insertMessage(msg: Msg, notify: Boolean = true)

    /** Makes a message from [sendId] to [receiveId] and stores it as [insertMessage] does. */
    suspend fun insertLocalMessage(sendId: String, receiveId: String, body: MessageBody, notify: Boolean): Msg

    suspend fun insertLocalMessage(msg: Msg, notify: Boolean)

    suspend fun updateMessage(msg: Msg, notify: Boolean = false)

    /** The [count] messages of [anchor]'s channel before it, newest first. */
    suspend fun queryMessageList(count: Int, anchor: Msg): List<Msg>

    /** The [count] newest messages of the channel between the two users. */
    suspend fun queryMessageList(count: Int, uid: String, peerId: String): List<Msg>

    suspend fun deleteMessageByChannel(channel: String)

    /** The stored message [messageId] (MsgDao.query), or null. */
    suspend fun queryMessageByMessageId(messageId: String): Msg?
}
