/*
 * Declares the Room queries for the msg table. The list queries return the newest rows first by id
 * and stop at `count`, so a count of 20 gives at most the latest 20 matching messages.
 */
package com.torletor.im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torletor.im.bean.Msg

@Dao
interface MsgDao {
    /**
     * Returns the row id that SQLite assigns to the new row.
     */
    @Insert
    fun insert(msg: Msg): Long

    /**
     * Compares the string argument with the id column and returns null when no row matches.
     */
    @Query("select * from msg where id = :messageId limit 1")
    fun query(messageId: String): Msg?

    //聊天信息
    @Query("select * from msg where channel = :channel order by id desc limit 0,:count")
    fun query(
        count: Long,
        channel: String
    ): List<Msg?>?

    //接收消息，有分页
    @Query("select * from msg where receive = 1 and channel = :userId order by id desc limit 0,:count")
    fun queryMessageByReceive(
        count: Long,
        userId: String
    ): List<Msg?>?

    //消息类型
    @Query("select * from msg where message_type = :messageType and channel = :channel order by id desc limit 0,:count")
    fun queryMessageByMessageType(
        count: Long,
        channel: String,
        messageType: Int
    ): List<Msg?>?


    //根据锚点消息上下
    @Query("select * from msg where id < :anchorMessageId and channel = :anchorChannel order by timestamp desc limit 0,:count")
    fun queryMessageByAnchorCondition(
        count: Long,
        anchorChannel: String,
        anchorMessageId: String,
        anchorTimestamp: Long,
    ): List<Msg?>?


    @Update
    fun update(msg: Msg): Int

    /**
     * Matches the row by the entity's primary key and returns how many rows were removed, so 0
     * means no match.
     */
    @Delete
    fun delete(msg: Msg): Int

    /**
     * Removes every message in the channel and returns the number of rows deleted.
     */
    @Query("delete from msg where channel = :channel")
    fun deleteByChannel(channel: String): Int
}
