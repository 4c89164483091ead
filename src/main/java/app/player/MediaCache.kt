package app.player

import android.content.Context
import androidx.camera.extensions.internal.sessionprocessor.c_2
import com.torletor.basic.BaseActivity
import i2.b_2
import java.io.File
import k2.d_2
import k2.s_2
import k2.v_2
import wm.g0_2
import wm.h0_2

/**
 * The HTTP client is built once. The database provider, cache and data source factory are built on
 * first request and then reused for the life of the process.
 */
object MediaCache {

    private val httpClient = l2.b_2(h0_2(g0_2()))

    private var databaseProvider: b_2? = null
    private var simpleCache: v_2? = null
    /**
     * Must be assigned before loadMedia or release runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadManager: a3.h_2
    private var cacheDataSourceFactory: d_2? = null

    fun getCacheDataSourceFactory(context: Context): d_2 {
        if (cacheDataSourceFactory == null) {
            // cache, upstream from the HTTP client, no write sink (read-only cache), flags 2
            cacheDataSourceFactory = d_2().apply {
                n = getSimpleCache(context)
                w = httpClient
                u = null
                v = true
                x = 2
            }
        }
        return cacheDataSourceFactory!!
    }

    fun getSimpleCache(context: Context): v_2 {
        if (simpleCache == null) {
            if(databaseProvider == null) {
                databaseProvider = b_2(context)
            }
            // Lives under context.cacheDir, so Android may delete these files when storage runs
            // low.
            simpleCache = v_2(
                File(context.cacheDir, "cache_video"),
                s_2(),
                databaseProvider!!
            )
        }
        return simpleCache!!
    }

    fun createPlayer(context: BaseActivity): VideoPlayer {
        return c_2.a(context)
    }

    /**
     * Clears the manager's size and source maps and signals both of its queues. simpleCache and
     * its files are left untouched.
     */
    fun clearCaches(context: Context) {
        VideoPlayerManager.getInstance(context).run {
            videoSizeCache.clear()
            sourceMap.clear()
            // counts a pending message and posts message 9 to the manager's internal handler
            downloadManager.value.run {
                d++
                b.obtainMessage(9).sendToTarget()
            }
            downloadQueue.value.run {
                d++
                b.obtainMessage(9).sendToTarget()
            }
        }
    }

}
