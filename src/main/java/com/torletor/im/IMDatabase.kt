/*
 * Declares the three DAO accessors that a concrete subclass of UnlockVideoAction must supply.
 */
package com.torletor.im

import com.torletor.im.dao.ConversationDao
import com.torletor.im.dao.MsgDao
import com.torletor.im.dao.UserDao

import core.UnlockVideoAction

abstract class IMDatabase : UnlockVideoAction() {
    abstract fun getUserDao(): UserDao

    abstract fun getMsgDao(): MsgDao

    abstract fun getConversationDao(): ConversationDao

}
