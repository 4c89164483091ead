/*
 * Turns ConversationDao calls into SQL on the given RoomDatabase. The constructor builds one
 * insert, one delete and one update adapter and one delete-by-channel statement, and these are
 * reused for the object's life. Insert and update both fill their first nine placeholders through
 * bindConversation, so the two follow one column order. Each read binds its arguments into a
 * pooled RoomSQLiteQuery; every read except the unread sum then hands that query to queryList,
 * which turns the cursor rows into Conversation objects and releases the query.
 */
package com.torletor.im.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torletor.im.bean.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style data access object for the `Conversation` table, in the form of MsgDao_Impl: each
 * write runs in its own transaction, and reads map rows by column name into `Conversation` objects.
 */
public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  /**
   * Each adapter and the shared statement is built once here and reused on every later call, not
   * made again per call.
   */
  public ConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an insert that clashes with an existing key or unique column removes
        // the old row first, so the insert does not fail.
        return "INSERT OR REPLACE INTO `Conversation` (`id`,`channel`,`uid`,`peer`,`unreadCount`,`messageType`,`timeStamp`,`extra`,`lastMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Conversation value) {
        bindConversation(stmt, value);
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Conversation` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Conversation value) {
        // Deletion goes by id alone; a null id binds NULL, and `id = NULL` is never true in SQL,
        // so such an object deletes nothing and handle reports 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All nine columns are rewritten from the object, id included, on the row whose id is the
        // tenth argument; OR ABORT makes a constraint clash fail the statement, and the call
        // throws.
        return "UPDATE OR ABORT `Conversation` SET `id` = ?,`channel` = ?,`uid` = ?,`peer` = ?,`unreadCount` = ?,`messageType` = ?,`timeStamp` = ?,`extra` = ?,`lastMessage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Conversation value) {
        bindConversation(stmt, value);
        // The WHERE id is placeholder 10, after the nine SET values; a null id matches no row, so
        // update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from Conversation where channel = ?";
      }
    };
  }

  /**
   * Fills placeholders 1 to 9 in the column order used by both the INSERT and the UPDATE SET list;
   * only id, extra and lastMessage are written as NULL when absent, and the other six are always
   * bound as values.
   */
  private static void bindConversation(final SupportSQLiteStatement stmt, final Conversation value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    stmt.bindString(2, value.getChannel());
    stmt.bindString(3, value.getUid());
    stmt.bindString(4, value.getPeer());
    stmt.bindLong(5, value.getUnreadCount());
    stmt.bindLong(6, value.getMessageType());
    stmt.bindLong(7, value.getTimeStamp());
    if (value.getExtra() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getExtra());
    }
    if (value.getLastMessage() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getLastMessage());
    }
  }

  @Override
  public long insert(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the insert returns, so if the insert throws,
    // endTransaction in finally rolls it back; the result is the row id that insertAndReturnId
    // reports.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfConversation.insertAndReturnId(conversation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle gives the number of rows removed: 0 when no row had this id.
      final int _total = __deletionAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed: 0 when no row has the object's id.
      final int _total = __updateAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByChannel(final String channel) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared, so it is acquired here, bound before the transaction
    // opens, and handed back in the outer finally even when the transaction throws; the result
    // counts the deleted rows, 0 when the channel had none.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
    _stmt.bindString(1, channel);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByChannel.release(_stmt);
    }
  }

  @Override
  public Conversation query(final String channel) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Conversation where channel = ? limit 1", 1);
    _statement.bindString(1, channel);
    // Reuses the list mapping; LIMIT 1 leaves at most one row, so the answer is that row or null.
    final List<Conversation> _result = queryList(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Conversation> query(final long count, final String uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Conversation where uid = ? order by timeStamp desc limit ?", 2);
    _statement.bindString(1, uid);
    // count feeds LIMIT: 20 returns the 20 newest conversations of uid, and a negative count means
    // no limit in SQLite.
    _statement.bindLong(2, count);
    return queryList(_statement);
  }

  @Override
  public List<Conversation> queryInPeers(final String uid, final List<String> peers) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Conversation where uid = ? and peer in (");
    final int _inputSize = peers.size();
    // One ? per peer: for peers [a, b] the SQL ends in `peer in (?,?)` with 3 arguments, uid at 1,
    // a at 2 and b at 3; an empty list leaves `in ()`, which SQLite treats as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
    _statement.bindString(1, uid);
    int _argIndex = 2;
    for (String _item : peers) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return queryList(_statement);
  }

  @Override
  public List<Conversation> queryAnchor(final long count, final String uid, final long timeStamp) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Conversation where uid = ? and timeStamp < ? order by timeStamp desc limit ?", 3);
    _statement.bindString(1, uid);
    // The comparison is strict: with an anchor of 1000, a row at 999 is the first returned, and
    // every row at exactly 1000 is left out.
    _statement.bindLong(2, timeStamp);
    _statement.bindLong(3, count);
    return queryList(_statement);
  }

  @Override
  public int queryUnreadCount(final String uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sum(unreadCount) from Conversation where uid = ?", 1);
    _statement.bindString(1, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // sum() over no rows is NULL, read as 0.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor closes, and even when reading threw.
      _statement.release();
    }
  }

  /**
   * Runs the query and maps every row, by column name, into a `Conversation`; the statement is
   * released afterwards.
   */
  private List<Conversation> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws here, so the
      // SELECT must keep every column the Conversation constructor reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPeer = CursorUtil.getColumnIndexOrThrow(_cursor, "peer");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only id, extra and lastMessage are checked for NULL; every other column is read directly
        // as a value.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra);
        final String _tmpLastMessage = _cursor.isNull(_cursorIndexOfLastMessage) ? null : _cursor.getString(_cursorIndexOfLastMessage);
        _result.add(new Conversation(_tmpId, _cursor.getString(_cursorIndexOfChannel), _cursor.getString(_cursorIndexOfUid),
            _cursor.getString(_cursorIndexOfPeer), _cursor.getInt(_cursorIndexOfUnreadCount),
            _cursor.getInt(_cursorIndexOfMessageType), _cursor.getLong(_cursorIndexOfTimeStamp), _tmpExtra, _tmpLastMessage));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column is a plain integer or string and needs no type converter.
    return Collections.emptyList();
  }
}
