package com.torletor.im.service.impl

import app.im.core.CacheManager
import com.torletor.im.bean.Conversation
import com.torletor.im.bean.Msg
import com.torletor.im.dao.ConversationDao
import com.torletor.im.service.ConversationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationServiceImpl : ConversationService {

    private fun dao(): ConversationDao = ImStore.dbManager().getDao(ConversationDao::class.java)

    override var chattingId: String? = null

    override suspend fun getConversation(channel: String): Conversation? {
        return withContext(Dispatchers.IO) { dao().query(channel) }
    }

    override suspend fun getConversation(count: Int, uid: String): MutableList<Conversation>? {
        return withContext(Dispatchers.IO) { dao().query(count.toLong(), uid).toMutableList() }
    }

    override suspend fun getConversationAnchor(count: Int, anchor: Conversation): MutableList<Conversation>? {
        return withContext(Dispatchers.IO) { dao().queryAnchor(count.toLong(), anchor.uid, anchor.timeStamp).toMutableList() }
    }

    override suspend fun getConversationInPeerIds(uid: String, peers: List<String>): List<Conversation>? {
        return withContext(Dispatchers.IO) { dao().queryInPeers(uid, peers) }
    }

    override suspend fun generateConversation(uid: String, peer: String): Conversation {
        return withContext(Dispatchers.IO) {
            val channel = ImStore.channelOf(uid, peer)
            dao().query(channel) ?: Conversation(null, channel, uid, peer, 0, 1, 0).also {
                it.id = dao().insert(it)
            }
        }
    }

    override suspend fun updateConversation(sendId: String, receiveId: String, msg: Msg, notify: Boolean) {
        val conversation = withContext(ImStore.storeDispatcher) { ImStore.storeConversation(sendId, receiveId, msg) }
        if (notify) {
            CacheManager.notifyConversationChanged(conversation)
        }
    }

    override suspend fun clearUnread(uid: String, peer: String) {
        // On the store's thread, so a message being stored is counted either before or after.
        val conversation = withContext(ImStore.storeDispatcher) {
            dao().query(ImStore.channelOf(uid, peer))?.takeIf { it.unreadCount > 0 }?.also {
                it.unreadCount = 0
                dao().update(it)
            }
        }
        conversation?.let { CacheManager.notifyConversationChanged(it) }
    }

    override suspend fun deleteConversation(channel: String) {
        withContext(Dispatchers.IO) { dao().deleteByChannel(channel) }
    }

    override suspend fun deleteConversation(uid: String, peer: String) {
        deleteConversation(ImStore.channelOf(uid, peer))
    }
}
