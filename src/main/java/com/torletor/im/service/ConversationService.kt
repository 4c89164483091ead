package com.torletor.im.service

import com.torletor.im.bean.Conversation
import com.torletor.im.bean.Msg
import com.torletor.im.service.impl.ConversationServiceImpl

//会话
@ServiceImpl(impl = ConversationServiceImpl::class)
interface ConversationService {

    suspend fun getConversation(channel: String): Conversation?

    /** The [count] latest conversations of [uid], newest first. */
    suspend fun getConversation(count: Int, uid: String): MutableList<Conversation>?

    /** The [count] conversations of [anchor]'s user older than [anchor], newest first. */
    suspend fun getConversationAnchor(count: Int, anchor: Conversation): MutableList<Conversation>?

    suspend fun getConversationInPeerIds(uid: String, peers: List<String>): List<Conversation>?

    /** A stored conversation of [uid] with [peer], made empty when there is none yet. */
    suspend fun generateConversation(uid: String, peer: String): Conversation

    /** Puts [msg] as the last message of the conversation between the two users. */
    suspend fun updateConversation(sendId: String, receiveId: String, msg: Msg, notify: Boolean)

    /** The conversation of [uid] with [peer] is read: its unread count goes back to 0. */
    suspend fun clearUnread(uid: String, peer: String)

    suspend fun deleteConversation(channel: String)

    suspend fun deleteConversation(uid: String, peer: String)

    /** The peer of the chat screen that is open (ChatActivity), null when none is. */
    var chattingId: String?
}
