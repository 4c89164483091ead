package com.torletor.im.service.impl

import androidx.room.Room
import app.im.core.DbManager
import app.im.core.MessageParser
import com.torletor.im.IMDatabase
import com.torletor.im.bean.Msg
import kotlinx.coroutines.sync.Mutex
import navigation.ActivityTracker

/**
 * Opens the IM database for DbManager on first use and names the channel of two users.
 */
internal object ImStore {
    /** The application the database was opened for (one per process; a new one under test hosts). */
    private var openedFor: Any? = null

    /**
     * Held while a message and its conversation are stored, so messages that arrive together are
     * stored in their order and each counts once in the conversation.
     */
    val storeLock = Mutex()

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
