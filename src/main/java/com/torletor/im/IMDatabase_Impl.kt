package com.torletor.im

import com.torletor.im.dao.ConversationDao
import com.torletor.im.dao.ConversationDao_Impl
import com.torletor.im.dao.MsgDao
import com.torletor.im.dao.MsgDao_Impl
import com.torletor.im.dao.UserDao
import com.torletor.im.dao.UserDao_Impl

import d5.d_2
import d5.n_2
import d5.z_2

import database.DatabaseAutoMigration
import app.database.callback.SchemaCallback

import h5.f_2

@Suppress("ClassName", "unchecked_cast", "LocalVariableName")
public class IMDatabase_Impl : IMDatabase() {
  /**
   * Each DAO is created once, on first access, and then reused; lazy is synchronized by default.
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

  public override fun e(config: d_2): f_2 {
    val _openCallback: z_2 = z_2(config, SchemaCallback(this, 2, 1), "ba420da4af40556703b12f3e8caeaf69",
        "3f3149f0cfb2c687dd302667cc3598f3")
    val _sqliteConfig: h5.d_2 = h5.d_2(config.a, config.b, _openCallback, false)
    return config.c.P(_sqliteConfig)
  }

  public override fun d(): n_2 {
    // There are no shadow tables or views, so only the three tables named below are tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return n_2(this, _shadowTablesMap, _viewTables, "Conversation", "Message", "User")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires.
   */
  public override fun i(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MsgDao::class.java, MsgDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class.java, ConversationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This set is empty, so no auto-migration spec classes are registered.
   */
  public override fun h(): Set<*> {
    val _autoMigrationSpecsSet: HashSet<Class<*>> = HashSet<Class<*>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The argument is ignored, and DatabaseAutoMigration is always the only migration returned.
   */
  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = ArrayList<Any>()
    _autoMigrations.add(DatabaseAutoMigration())
    return _autoMigrations
  }

  public override fun getUserDao(): UserDao = _userDao.value

  public override fun getMsgDao(): MsgDao = _msgDao.value

  public override fun getConversationDao(): ConversationDao = _conversationDao.value
}
