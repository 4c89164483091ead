package com.torletor.im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torletor.im.bean.Conversation

@Dao
interface ConversationDao {
    /**
     * Channel is unique, so inserting a conversation for a channel that already has one replaces
     * that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: Conversation): Long

    @Query("select * from Conversation where channel = :channel limit 1")
    fun query(channel: String): Conversation?

    //会话列表，最新的在前
    @Query("select * from Conversation where uid = :uid order by timeStamp desc limit :count")
    fun query(count: Long, uid: String): List<Conversation>

    //与指定对方的会话
    @Query("select * from Conversation where uid = :uid and peer in (:peers)")
    fun queryInPeers(uid: String, peers: List<String>): List<Conversation>

    //锚点之前的会话，分页
    @Query("select * from Conversation where uid = :uid and timeStamp < :timeStamp order by timeStamp desc limit :count")
    fun queryAnchor(count: Long, uid: String, timeStamp: Long): List<Conversation>

    /**
     * The sum over all of the user's conversations; 0 when there are none.
     */
    @Query("select sum(unreadCount) from Conversation where uid = :uid")
    fun queryUnreadCount(uid: String): Int

    @Update
    fun update(conversation: Conversation): Int

    @Delete
    fun delete(conversation: Conversation): Int

    @Query("delete from Conversation where channel = :channel")
    fun deleteByChannel(channel: String): Int
}
