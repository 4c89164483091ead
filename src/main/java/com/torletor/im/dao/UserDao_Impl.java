/*
 * Turns UserDao calls into SQL on the `User` table of the given RoomDatabase. The constructor
 * builds an insert, a delete and an update adapter once; insert and update fill their first six
 * placeholders through bindUser, so the two follow one column order. Each write runs in its own
 * transaction, which rolls back if the statement throws. queryUser reads at most one row by uid
 * into a User, or returns null.
 */
package com.torletor.im.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torletor.im.bean.User;

import java.util.Collections;
import java.util.List;

/**
 * Room-style data access object for the `User` table, in the form of MsgDao_Impl: each write runs
 * in its own transaction, and reads map rows by column name into `User` objects.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // REPLACE, as UserDao.insert declares: a row that clashes on the id or on the unique uid is
    // replaced.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`uid`,`name`,`avatar`,`extra`,`time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final User value) {
        bindUser(stmt, value);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final User value) {
        // Deletion goes by id; a null id binds NULL, which matches no row, so delete returns 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten, id too, on the row whose id is the seventh argument; OR ABORT
        // turns a constraint clash, such as a uid held by another row, into a failed statement and
        // an exception.
        return "UPDATE OR ABORT `User` SET `id` = ?,`uid` = ?,`name` = ?,`avatar` = ?,`extra` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final User value) {
        bindUser(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  /**
   * Placeholders 1 to 6 follow the column order of the INSERT and of the UPDATE SET list; uid and
   * name are always bound as strings, while id, avatar, extra and time become NULL when absent.
   */
  private static void bindUser(final SupportSQLiteStatement stmt, final User value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    stmt.bindString(2, value.getUid());
    stmt.bindString(3, value.getName());
    if (value.getAvatar() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAvatar());
    }
    if (value.getExtra() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getExtra());
    }
    if (value.getTime() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getTime());
    }
  }

  @Override
  public long insert(final User user) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the insert returns, so a thrown insert is
    // rolled back by endTransaction in finally; the result is the row id from insertAndReturnId.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows removed: 0 when no row had this id.
      final int _total = __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed: 0 when no row has the user's id.
      final int _total = __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User queryUser(final String uid) {
    // SQLite table names ignore case, so `user` here names the same table as `User` in the writes.
    final String _sql = "select * from user where uid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final User _result;
      // Only the first row is read; when no row matches, moveToFirst is false and the result is
      // null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAvatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra);
        final Long _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime);
        _result = new User(_tmpId, _tmpUid, _tmpName, _tmpAvatar, _tmpExtra, _tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes, even when reading threw.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the columns are plain integers and strings that need no type converter.
    return Collections.emptyList();
  }
}
