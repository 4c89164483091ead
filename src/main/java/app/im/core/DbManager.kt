/*
 * Resolves and caches DAO objects from an IMDatabase and owns a thread pool for database work.
 * getDao serves from daoCache when it can. Otherwise it picks the database DAO whose runtime class
 * name equals the requested class name plus "_Impl", caches it under the requested class and
 * returns it. The executor keeps two core threads and an unbounded queue, so extra tasks wait in
 * the queue instead of adding threads, and CallerRunsPolicy runs a rejected task on the submitting
 * thread.
 */
package app.im.core

import app.image.DefaultSuccessCallback
import com.torletor.im.IMDatabase
import threading.DbThreadFactory
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 数据访问管理器
 */
class DbManager {

    companion object {
        val daoLazy = lazy(DefaultSuccessCallback.DAO_LAZY)
    }

    /**
     * Must be assigned before the first uncached getDao call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var db: IMDatabase

    // 线程池
    val executor =
        ThreadPoolExecutor(
            2, 10, 60L, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            DbThreadFactory(this),
            ThreadPoolExecutor.CallerRunsPolicy()
        )

    val daoCache = HashMap<Class<*>, Any>()

    @Suppress("unchecked_cast")
    fun <T : Any> getDao(daoClass: Class<T>): T {
        if (daoCache.containsKey(daoClass))
            return daoCache[daoClass] as T
        // Example: requesting com.app.UserDao builds "com.app.UserDao_Impl". If that equals the
        // class name of db.getUserDao(), that instance is cached and returned.
        when (daoClass.name + "_Impl") {
            db.getUserDao()::class.java.name -> {
                val userDao = db.getUserDao()
                daoCache[daoClass] = userDao
                return userDao as T
            }

            db.getMsgDao()::class.java.name -> {
                val msgDao = db.getMsgDao()
                daoCache[daoClass] = msgDao
                return msgDao as T
            }

            db.getConversationDao()::class.java.name -> {
                val convDao = db.getConversationDao()
                daoCache[daoClass] = convDao
                return convDao as T
            }
        }
        // Reached for any class with no matching DAO. Nothing is cached in that case, so each
        // repeat call checks all three DAOs again.
        throw IllegalArgumentException("DbManager中 ${daoClass.name} 没有实现")
    }
}
