/*
 * Implements the database on Room. It opens the file through RoomOpenHelper with a SchemaCallback,
 * watches the Conversation, Message and User tables for changes, and reports the converters each
 * DAO needs plus one auto migration. Each DAO is created against this instance on first use, and
 * later calls return that same object. clearAllTables must run off the main thread, and it runs
 * its deletes, checkpoint and vacuum in a fixed order.
 */
package com.torletor.im

import com.torletor.im.dao.ConversationDao
import com.torletor.im.dao.ConversationDao_Impl
import com.torletor.im.dao.MsgDao
import com.torletor.im.dao.MsgDao_Impl
import com.torletor.im.dao.UserDao
import com.torletor.im.dao.UserDao_Impl

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import database.DatabaseAutoMigration
import app.database.callback.SchemaCallback

@Suppress("ClassName", "unchecked_cast", "LocalVariableName")
public class IMDatabase_Impl : IMDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only one
   * UserDao_Impl.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _msgDao: Lazy<MsgDao> = lazy {
    MsgDao_Impl(this)
  }

  private val _conversationDao: Lazy<ConversationDao> = lazy {
    ConversationDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, SchemaCallback(this, 2, 1), "ba420da4af40556703b12f3e8caeaf69",
        "3f3149f0cfb2c687dd302667cc3598f3")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
    // The factory in the configuration picks the concrete SQLite helper; this class only wraps it
    // with the Room callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so there are no shadow tables or views, and only the three named tables
    // trigger invalidation.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Conversation", "Message", "User")
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each entry is keyed by the DAO interface, and the converter list comes from its
    // implementation.
    _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MsgDao::class.java, MsgDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class.java, ConversationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // The set is empty, so getAutoMigrations ignores its spec map and builds DatabaseAutoMigration
    // without one.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    // Each call adds a fresh DatabaseAutoMigration instance.
    _autoMigrations.add(DatabaseAutoMigration())
    return _autoMigrations
  }

  /**
   * Empties the three tables in one transaction, then checkpoints the write-ahead log and, outside
   * any transaction, compacts the file.
   */
  public override fun clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all three tables.
      _db.execSQL("DELETE FROM `Conversation`")
      _db.execSQL("DELETE FROM `Message`")
      _db.execSQL("DELETE FROM `User`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally, even after a rollback, and the cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getUserDao(): UserDao = _userDao.value

  public override fun getMsgDao(): MsgDao = _msgDao.value

  public override fun getConversationDao(): ConversationDao = _conversationDao.value
}
