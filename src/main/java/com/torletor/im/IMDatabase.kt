package com.torletor.im

import com.torletor.im.dao.ConversationDao
import com.torletor.im.dao.MsgDao
import com.torletor.im.dao.UserDao

import d5.y_2

abstract class IMDatabase : y_2() {
    /**
     * Each getter returns the DAO for one group of this database's tables.
     */
    abstract fun getUserDao(): UserDao

    abstract fun getMsgDao(): MsgDao

    abstract fun getConversationDao(): ConversationDao

}
