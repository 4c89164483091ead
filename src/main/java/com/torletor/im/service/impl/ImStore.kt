package com.torletor.im.service.impl

import androidx.room.Room
import app.im.core.DbManager
import app.im.core.MessageParser
import app.im.core.RtmConfig
import com.torletor.im.bean.Conversation
import com.torletor.im.dao.ConversationDao
import com.torletor.im.service.ConversationService
import com.torletor.im.service.UserService
import com.torletor.im.IMDatabase
import com.torletor.im.bean.Msg
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import navigation.ActivityTracker

/**
 * Opens the IM database for DbManager on first use and names the channel of two users.
 */
internal object ImStore {
    /** The application the database was opened for (one per process; a new one under test hosts). */
    private var openedFor: Any? = null

    /**
     * Stores a message and its conversation one at a time, in the order they come, so messages that
     * arrive together are stored in their order and each counts once in the conversation. The
     * store never waits for the main thread, which the call screen blocks while it stores its call
     * record.
     */
    val storeDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    fun dbManager(): DbManager {
        val manager = DbManager.daoLazy.value
        synchronized(this) {
            if (openedFor !== ActivityTracker.application) {
                manager.db = Room.databaseBuilder(ActivityTracker.application, IMDatabase::class.java, "im.db").build()
                manager.daoCache.clear()
                openedFor = ActivityTracker.application
            }
        }
        return manager
    }

    /**
     * Puts [msg] as the last message of its conversation unless that holds a newer one, stored on
     * the calling thread (not the main one); the peer is whichever side is not the logged-in user,
     * and a message from the peer counts as unread unless the peer's chat is open
     * (ConversationService.chattingId).
     */
    fun storeConversation(sendId: String, receiveId: String, msg: Msg): Conversation {
        val dao = dbManager().getDao(ConversationDao::class.java)
        val self = RtmConfig.getService(UserService::class.java).getLoginUserId()
        val incoming = self.isNotEmpty() && receiveId == self && sendId != self
        val uid = if (incoming) receiveId else sendId
        val peer = if (incoming) sendId else receiveId
        val stored = dao.query(msg.channel)
        val conversation = stored ?: Conversation(null, msg.channel, uid, peer, 0, msg.messageType, 0)
        // a message confirmed after a newer one came in (a slow send) leaves the newer one last
        if (stored == null || msg.timeStamp >= stored.timeStamp) {
            conversation.messageType = msg.messageType
            conversation.timeStamp = msg.timeStamp
            conversation.lastMessage = msg.message?.shortContent()
        }
        if (incoming && sendId != RtmConfig.getService(ConversationService::class.java).chattingId) {
            conversation.unreadCount = conversation.unreadCount + 1
        }
        if (stored == null) {
            conversation.id = dao.insert(conversation)
        } else {
            dao.update(conversation)
        }
        return conversation
    }

    /** One channel per pair of users, the same from both sides: the smaller id first. */
    fun channelOf(a: String, b: String): String {
        val x = a.toLongOrNull()
        val y = b.toLongOrNull()
        val first = if (x != null && y != null) x <= y else a <= b
        return if (first) a + "_" + b else b + "_" + a
    }

    /** A stored message gets its body back from its payload. */
    fun withBody(msg: Msg): Msg {
        if (msg.message == null) {
            msg.message = MessageParser.createMessage(msg.messageType, msg.messageContent ?: "{}")
        }
        return msg
    }
}
