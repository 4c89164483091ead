/*
 * Declares the Room reads and writes for the user table.
 */
package com.torletor.im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torletor.im.bean.User

@Dao
interface UserDao {
    /**
     * On a primary key conflict, REPLACE removes the old row and inserts this one; the call
     * returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User): Long

    @Query("select * from user where uid = :uid limit 1")
    fun queryUser(uid: String): User?

    @Update
    fun update(user: User): Int

    @Delete
    fun delete(user: User): Int

}
