/*
 * Stores and loads Msg objects as rows of the SQLite table `Message`, using Room's RoomDatabase.
 * Writes go through three reusable statement adapters built once in the constructor
 * (insert-or-replace, delete by id, update by id) and one shared delete-by-channel statement. Each
 * write runs in its own transaction, which commits only if the statement completes without
 * throwing. Reads bind their arguments into a pooled RoomSQLiteQuery, run it outside any explicit
 * transaction, and rebuild each row into a Msg by looking up column indexes by name. One
 * MessageStatusConvert instance is shared by every path that writes or reads the status column, so
 * status values round-trip through the same int encoding.
 */
package com.torletor.im.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.torletor.im.bean.MessageStatus;
import com.torletor.im.bean.MessageStatusConvert;
import com.torletor.im.bean.Msg;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class MsgDao_Impl implements MsgDao {
  /**
   * Database that every statement and query in this class runs against. Its
   * beginTransaction/setTransactionSuccessful/endTransaction calls bracket each write method.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and reuses it for every insert call, binding
   * each Msg through the bind method defined in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsg;

  /**
   * Delete-by-id statement used by delete(Msg). It only reads the id of the Msg passed in.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMsg;

  /**
   * Update-by-id statement used by update(Msg). It rewrites all 14 columns of the row whose id
   * matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMsg;

  /**
   * Shared statement behind deleteByChannel. Callers must acquire it before binding and release it
   * afterwards, so a statement in use by one caller is not rebound by another.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  /**
   * Converts MessageStatus to and from the int stored in the `status` column. The insert, update
   * and all four read methods use this one instance.
   */
  private final MessageStatusConvert __messageStatusConvert = new MessageStatusConvert();

  /**
   * Only builds the adapters and the shared statement here. No SQL runs until a DAO method is
   * called.
   */
  public MsgDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsg = new EntityInsertionAdapter<Msg>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key
        // replaces that row instead of failing. The 14 placeholders are positional, so bind
        // indexes 1–14 below must follow this column order. Reordering one side without the other
        // silently shifts values into the wrong columns.
        return "INSERT OR REPLACE INTO `Message` (`id`,`messageId`,`channel`,`auto`,`timeStamp`,`messageType`,`messageContent`,`sendId`,`receiveId`,`extraId`,`strategyData`,`scene`,`strategyType`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Msg value) {
        // The id is a nullable Long. Null binds SQL NULL rather than being unboxed, which would
        // throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannel());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The read paths turn it back with `!= 0`, so any nonzero
        // stored value reads as true.
        _tmp = value.getAuto() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // timeStamp and messageType are primitives, so they need no null branch and are bound
        // directly.
        stmt.bindLong(5, value.getTimeStamp());
        stmt.bindLong(6, value.getMessageType());
        // Each String column follows the same rule as the id: null becomes SQL NULL, and anything
        // else is bound as text.
        if (value.getMessageContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageContent());
        }
        if (value.getSendId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendId());
        }
        if (value.getReceiveId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveId());
        }
        if (value.getExtraId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtraId());
        }
        if (value.getStrategyData() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStrategyData());
        }
        if (value.getScene() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScene());
        }
        if (value.getStrategyType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStrategyType());
        }
        // The status is stored as the converter's int. The reads decode it with intToStatus on the
        // same instance, so both directions must stay in step.
        stmt.bindLong(14, __messageStatusConvert.statusToInt(value.getStatus()));
      }
    };
    this.__deletionAdapterOfMsg = new EntityDeletionOrUpdateAdapter<Msg>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only on `id`. Every other field of the Msg passed in is ignored.
        return "DELETE FROM `Message` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Msg value) {
        // A null id binds NULL. In SQL, `id = NULL` is never true, so nothing is deleted and the
        // count is 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMsg = new EntityDeletionOrUpdateAdapter<Msg>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets all 14 columns, including id itself, on the row matched by the 15th placeholder.
        // With OR REPLACE, if the new values clash with a different row on a unique key, that
        // other row is removed instead of the update failing.
        return "UPDATE OR REPLACE `Message` SET `id` = ?,`messageId` = ?,`channel` = ?,`auto` = ?,`timeStamp` = ?,`messageType` = ?,`messageContent` = ?,`sendId` = ?,`receiveId` = ?,`extraId` = ?,`strategyData` = ?,`scene` = ?,`strategyType` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Msg value) {
        // Placeholders 1–14 are bound exactly as in the insert adapter. Any column added there
        // must be added here in the same position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannel());
        }
        final int _tmp;
        _tmp = value.getAuto() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getTimeStamp());
        stmt.bindLong(6, value.getMessageType());
        if (value.getMessageContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageContent());
        }
        if (value.getSendId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendId());
        }
        if (value.getReceiveId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveId());
        }
        if (value.getExtraId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtraId());
        }
        if (value.getStrategyData() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStrategyData());
        }
        if (value.getScene() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScene());
        }
        if (value.getStrategyType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStrategyType());
        }
        stmt.bindLong(14, __messageStatusConvert.statusToInt(value.getStatus()));
        // Placeholder 15 is the WHERE id. It gets the same value as the SET id, so the id never
        // changes. A null id matches no row and the update reports 0.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, the channel. All rows with that channel are removed in a single
        // statement.
        final String _query = "DELETE FROM Message WHERE channel =?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new row. When OR REPLACE displaces
   * an existing row, the returned id is that of the row just written.
   */
  @Override
  public long insert(final Msg message) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction. It throws in that case.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Binds the Msg into the cached INSERT statement and executes it.
      final long _result = __insertionAdapterOfMsg.insertAndReturnId(message);
      // Marks the transaction to commit. If the insert throws before this line, the endTransaction
      // in finally rolls it back instead.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns how many rows had the Msg's id. A null id gives 0.
   */
  @Override
  public int delete(final Msg message) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the affected-row count boxed as an Object, so the result is cast to Integer
      // and added to the running total.
      _total +=(Integer)__deletionAdapterOfMsg.handle(message);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed. A Msg whose id is null or not stored gives 0 and writes
   * nothing.
   */
  @Override
  public int update(final Msg message) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _total = 0;
      // Same boxed-count cast as in delete. It runs inside the transaction opened just above.
      _total +=(Integer)__updateAdapterOfMsg.handle(message);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes every row of one channel and returns how many were removed.
   */
  @Override
  public int deleteByChannel(final String channel) {
    this.__db.assertNotSuspendingTransaction();
    // Acquiring takes the shared statement if it is free, or a fresh one if another caller holds
    // it. It must be paired with the release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
    int _argIndex = 1;
    // A null channel binds NULL, and `channel = NULL` matches nothing, so the call deletes 0 rows.
    if (channel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channel);
    }
    // Binding happens before the transaction starts. The outer finally returns the statement to
    // the shared slot even if beginTransaction or the delete throws.
    try {
      this.__db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of rows the DELETE removed.
        final int _result = _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByChannel.release(_stmt);
    }
  }

  /**
   * Looks up one message by its messageId, or returns null when none exists.
   */
  @Override
  public Msg query(final String messageId) {
    // LIMIT 1 with no ORDER BY. If several rows share a messageId, SQLite decides which one comes
    // back.
    final String _sql = "Select * from Message where messageId =?  limit 1";
    // Takes a pooled query object with one argument slot. It goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Reads are not wrapped in a transaction here. Only the coroutine check runs before the query.
    this.__db.assertNotSuspendingTransaction();
    // The false argument returns the live cursor without copying it, and the null means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the code does not
      // depend on the column order of `SELECT *`. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "messageContent");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfReceiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveId");
      final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraId");
      final int _cursorIndexOfStrategyData = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyData");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Msg _result;
      // An empty result, including any null messageId (since `messageId = NULL` is never true),
      // leaves the cursor unable to move, and the method returns null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpAuto;
        // Any nonzero stored integer becomes true, matching the 1/0 written by the adapters.
        _tmpAuto = _cursor.getInt(_cursorIndexOfAuto) != 0;
        final long _tmpTimeStamp;
        // timeStamp and messageType are read without a null check. A NULL in these columns would
        // come back as 0 from the cursor.
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final String _tmpSendId;
        if (_cursor.isNull(_cursorIndexOfSendId)) {
          _tmpSendId = null;
        } else {
          _tmpSendId = _cursor.getString(_cursorIndexOfSendId);
        }
        final String _tmpReceiveId;
        if (_cursor.isNull(_cursorIndexOfReceiveId)) {
          _tmpReceiveId = null;
        } else {
          _tmpReceiveId = _cursor.getString(_cursorIndexOfReceiveId);
        }
        final String _tmpExtraId;
        if (_cursor.isNull(_cursorIndexOfExtraId)) {
          _tmpExtraId = null;
        } else {
          _tmpExtraId = _cursor.getString(_cursorIndexOfExtraId);
        }
        final String _tmpStrategyData;
        if (_cursor.isNull(_cursorIndexOfStrategyData)) {
          _tmpStrategyData = null;
        } else {
          _tmpStrategyData = _cursor.getString(_cursorIndexOfStrategyData);
        }
        final String _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getString(_cursorIndexOfScene);
        }
        final String _tmpStrategyType;
        if (_cursor.isNull(_cursorIndexOfStrategyType)) {
          _tmpStrategyType = null;
        } else {
          _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        final MessageStatus _tmpStatus;
        // Turns the stored int back into a MessageStatus through the same converter that encoded
        // it on write.
        _tmpStatus = __messageStatusConvert.intToStatus(_tmp);
        // The arguments are positional and must match the Msg constructor's parameter order, which
        // mirrors the table's column order.
        _result = new Msg(_tmpId,_tmpMessageId,_tmpChannel,_tmpAuto,_tmpTimeStamp,_tmpMessageType,_tmpMessageContent,_tmpSendId,_tmpReceiveId,_tmpExtraId,_tmpStrategyData,_tmpScene,_tmpStrategyType,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, so the pooled query is not
      // reused while a cursor still depends on it. Both steps run even if row decoding throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to num messages of one channel, newest first. For example, with num = 20 and
   * timeStamps 5, 9 and 7 stored, the list comes back as 9, 7, 5.
   */
  @Override
  public List<Msg> query(final long num, final String channel) {
    // ORDER BY timeStamp DESC puts the newest rows at index 0. Rows with equal timestamps come in
    // an order SQLite chooses.
    final String _sql = "Select * from Message where channel =? order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    _argIndex = 2;
    // num becomes the LIMIT value. A num of 0 gives an empty list, and a negative num means no
    // limit in SQLite, so every matching row is returned.
    _statement.bindLong(_argIndex, num);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "messageContent");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfReceiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveId");
      final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraId");
      final int _cursorIndexOfStrategyData = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyData");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is presized to the cursor's row count, so adding rows never needs to grow it.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop once
      // the rows run out. An empty result returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Msg _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpAuto;
        // Same 1/0 boolean decoding as in the single-row lookup.
        _tmpAuto = _cursor.getInt(_cursorIndexOfAuto) != 0;
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final String _tmpSendId;
        if (_cursor.isNull(_cursorIndexOfSendId)) {
          _tmpSendId = null;
        } else {
          _tmpSendId = _cursor.getString(_cursorIndexOfSendId);
        }
        final String _tmpReceiveId;
        if (_cursor.isNull(_cursorIndexOfReceiveId)) {
          _tmpReceiveId = null;
        } else {
          _tmpReceiveId = _cursor.getString(_cursorIndexOfReceiveId);
        }
        final String _tmpExtraId;
        if (_cursor.isNull(_cursorIndexOfExtraId)) {
          _tmpExtraId = null;
        } else {
          _tmpExtraId = _cursor.getString(_cursorIndexOfExtraId);
        }
        final String _tmpStrategyData;
        if (_cursor.isNull(_cursorIndexOfStrategyData)) {
          _tmpStrategyData = null;
        } else {
          _tmpStrategyData = _cursor.getString(_cursorIndexOfStrategyData);
        }
        final String _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getString(_cursorIndexOfScene);
        }
        final String _tmpStrategyType;
        if (_cursor.isNull(_cursorIndexOfStrategyType)) {
          _tmpStrategyType = null;
        } else {
          _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        final MessageStatus _tmpStatus;
        // Status decoding is shared with every other read, so a change to the converter affects
        // all of them together.
        _tmpStatus = __messageStatusConvert.intToStatus(_tmp);
        _item = new Msg(_tmpId,_tmpMessageId,_tmpChannel,_tmpAuto,_tmpTimeStamp,_tmpMessageType,_tmpMessageContent,_tmpSendId,_tmpReceiveId,_tmpExtraId,_tmpStrategyData,_tmpScene,_tmpStrategyType,_tmpStatus);
        // Rows are added in cursor order, so the list keeps the newest-first ordering of the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to num messages whose receiveId matches, across all channels.
   */
  @Override
  public List<Msg> queryMessageByReceive(final long num, final String receiveId) {
    // This query has no channel filter and no ORDER BY. Both which rows are kept under the limit
    // and their order are whatever SQLite yields.
    final String _sql = "Select * from Message where receiveId =?  limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null receiveId binds NULL and matches no rows, so the result is an empty list.
      _statement.bindString(_argIndex, receiveId);
    }
    _argIndex = 2;
    // num is bound into the second slot as the LIMIT, with the same rules as above: 0 gives
    // nothing and a negative value gives no limit.
    _statement.bindLong(_argIndex, num);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "messageContent");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfReceiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveId");
      final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraId");
      final int _cursorIndexOfStrategyData = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyData");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presized list. The rows that follow are decoded exactly as in the other list queries.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpAuto;
        _tmpAuto = _cursor.getInt(_cursorIndexOfAuto) != 0;
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final String _tmpSendId;
        if (_cursor.isNull(_cursorIndexOfSendId)) {
          _tmpSendId = null;
        } else {
          _tmpSendId = _cursor.getString(_cursorIndexOfSendId);
        }
        final String _tmpReceiveId;
        if (_cursor.isNull(_cursorIndexOfReceiveId)) {
          _tmpReceiveId = null;
        } else {
          _tmpReceiveId = _cursor.getString(_cursorIndexOfReceiveId);
        }
        final String _tmpExtraId;
        if (_cursor.isNull(_cursorIndexOfExtraId)) {
          _tmpExtraId = null;
        } else {
          _tmpExtraId = _cursor.getString(_cursorIndexOfExtraId);
        }
        final String _tmpStrategyData;
        if (_cursor.isNull(_cursorIndexOfStrategyData)) {
          _tmpStrategyData = null;
        } else {
          _tmpStrategyData = _cursor.getString(_cursorIndexOfStrategyData);
        }
        final String _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getString(_cursorIndexOfScene);
        }
        final String _tmpStrategyType;
        if (_cursor.isNull(_cursorIndexOfStrategyType)) {
          _tmpStrategyType = null;
        } else {
          _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        final MessageStatus _tmpStatus;
        _tmpStatus = __messageStatusConvert.intToStatus(_tmp);
        _item = new Msg(_tmpId,_tmpMessageId,_tmpChannel,_tmpAuto,_tmpTimeStamp,_tmpMessageType,_tmpMessageContent,_tmpSendId,_tmpReceiveId,_tmpExtraId,_tmpStrategyData,_tmpScene,_tmpStrategyType,_tmpStatus);
        // Each decoded row is appended to the list in the order the cursor returns it.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to num messages of one channel that have the given messageType.
   */
  @Override
  public List<Msg> queryMessageByMessageType(final long num, final String channel,
      final int type) {
    // No ORDER BY, so the order of the returned rows and which rows are kept are left to SQLite.
    final String _sql = "Select * from Message where channel =?  and messageType=? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    _argIndex = 2;
    // The int type is widened to a long for binding. messageType is compared as an integer.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // The third slot is the LIMIT. Binding order must follow the placeholder order in the SQL:
    // channel, type, then num.
    _statement.bindLong(_argIndex, num);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "messageContent");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfReceiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveId");
      final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraId");
      final int _cursorIndexOfStrategyData = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyData");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Same row decoding and list building as the other list queries.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpAuto;
        _tmpAuto = _cursor.getInt(_cursorIndexOfAuto) != 0;
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final String _tmpSendId;
        if (_cursor.isNull(_cursorIndexOfSendId)) {
          _tmpSendId = null;
        } else {
          _tmpSendId = _cursor.getString(_cursorIndexOfSendId);
        }
        final String _tmpReceiveId;
        if (_cursor.isNull(_cursorIndexOfReceiveId)) {
          _tmpReceiveId = null;
        } else {
          _tmpReceiveId = _cursor.getString(_cursorIndexOfReceiveId);
        }
        final String _tmpExtraId;
        if (_cursor.isNull(_cursorIndexOfExtraId)) {
          _tmpExtraId = null;
        } else {
          _tmpExtraId = _cursor.getString(_cursorIndexOfExtraId);
        }
        final String _tmpStrategyData;
        if (_cursor.isNull(_cursorIndexOfStrategyData)) {
          _tmpStrategyData = null;
        } else {
          _tmpStrategyData = _cursor.getString(_cursorIndexOfStrategyData);
        }
        final String _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getString(_cursorIndexOfScene);
        }
        final String _tmpStrategyType;
        if (_cursor.isNull(_cursorIndexOfStrategyType)) {
          _tmpStrategyType = null;
        } else {
          _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        final MessageStatus _tmpStatus;
        // The status column is decoded through the shared converter, as in every read.
        _tmpStatus = __messageStatusConvert.intToStatus(_tmp);
        _item = new Msg(_tmpId,_tmpMessageId,_tmpChannel,_tmpAuto,_tmpTimeStamp,_tmpMessageType,_tmpMessageContent,_tmpSendId,_tmpReceiveId,_tmpExtraId,_tmpStrategyData,_tmpScene,_tmpStrategyType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to num messages of a channel that come at or before an anchor message, newest
   * first, with the anchor itself left out. This suits paging backward from a known message.
   */
  @Override
  public List<Msg> queryMessageByAnchorCondition(final long num, final String channel,
      final String messageId, final long timeStamp) {
    // Worked example: anchor messageId "m5" at timeStamp 1000, num 10. Rows at 1000 other than m5
    // are kept (ties included), rows at 1001 are dropped, and the 10 newest of the rest come back.
    // Because equal timestamps are kept, the same row can appear again on the next page if the
    // caller anchors on an older one.
    final String _sql = "Select * from Message where channel =? and messageId!=? and timeStamp<=? order by timeStamp desc limit ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    _argIndex = 2;
    // A null messageId makes `messageId != NULL` unknown for every row, so the query returns
    // nothing. Rows whose own messageId is NULL are also left out for the same reason.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 3;
    // The anchor timestamp is an inclusive upper bound because of `<=`.
    _statement.bindLong(_argIndex, timeStamp);
    _argIndex = 4;
    // The fourth slot is the LIMIT, bound last to match the placeholder order in the SQL.
    _statement.bindLong(_argIndex, num);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "messageContent");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfReceiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveId");
      final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraId");
      final int _cursorIndexOfStrategyData = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyData");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presized from the row count, then filled newest first by the loop.
      final List<Msg> _result = new ArrayList<Msg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Msg _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpAuto;
        _tmpAuto = _cursor.getInt(_cursorIndexOfAuto) != 0;
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final String _tmpSendId;
        if (_cursor.isNull(_cursorIndexOfSendId)) {
          _tmpSendId = null;
        } else {
          _tmpSendId = _cursor.getString(_cursorIndexOfSendId);
        }
        final String _tmpReceiveId;
        if (_cursor.isNull(_cursorIndexOfReceiveId)) {
          _tmpReceiveId = null;
        } else {
          _tmpReceiveId = _cursor.getString(_cursorIndexOfReceiveId);
        }
        final String _tmpExtraId;
        if (_cursor.isNull(_cursorIndexOfExtraId)) {
          _tmpExtraId = null;
        } else {
          _tmpExtraId = _cursor.getString(_cursorIndexOfExtraId);
        }
        final String _tmpStrategyData;
        if (_cursor.isNull(_cursorIndexOfStrategyData)) {
          _tmpStrategyData = null;
        } else {
          _tmpStrategyData = _cursor.getString(_cursorIndexOfStrategyData);
        }
        final String _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getString(_cursorIndexOfScene);
        }
        final String _tmpStrategyType;
        if (_cursor.isNull(_cursorIndexOfStrategyType)) {
          _tmpStrategyType = null;
        } else {
          _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        final MessageStatus _tmpStatus;
        _tmpStatus = __messageStatusConvert.intToStatus(_tmp);
        _item = new Msg(_tmpId,_tmpMessageId,_tmpChannel,_tmpAuto,_tmpTimeStamp,_tmpMessageType,_tmpMessageContent,_tmpSendId,_tmpReceiveId,_tmpExtraId,_tmpStrategyData,_tmpScene,_tmpStrategyType,_tmpStatus);
        _result.add(_item);
      }
      // Returns the filled list, which is empty when no row matched.
      return _result;
    } finally {
      // Closes the cursor and then returns the query object to the pool, in the same order as in
      // the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tells Room which converter classes the database must provide instances of for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the status converter is created directly in a field of this class
    // rather than supplied by the database.
    return Collections.emptyList();
  }
}
