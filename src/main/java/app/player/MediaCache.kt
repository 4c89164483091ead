/*
 * Keeps process-wide media3 caching objects that are built on first use and reused afterwards.
 * There is one SimpleCache in the app's cache folder and one database provider, which the cache
 * shares with a DownloadManager. A CacheDataSource factory reads from that cache and falls back to
 * the HTTP client. createPlayer must run before anything uses downloadManager, so that downloads
 * fill the cache that playback later reads.
 */
package app.player

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.DownloadManager
import com.torletor.basic.BaseActivity
import java.io.File
import java.util.concurrent.Executor
import okhttp3.OkHttpClient

object MediaCache {

    /**
     * The same OkHttp-backed factory is the upstream both for cached playback and for the
     * DownloadManager.
     */
    val httpClient = OkHttpDataSource.Factory(OkHttpClient.Builder().build())

    private var databaseProvider: StandaloneDatabaseProvider? = null
    private var simpleCache: SimpleCache? = null
    lateinit var downloadManager: DownloadManager
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null

    /**
     * The factory is built on the first call and then reused, so later calls ignore their context
     * argument.
     */
    fun getCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
        if (cacheDataSourceFactory == null) {
            // cache, upstream from the HTTP client, no write sink (read-only cache)
            cacheDataSourceFactory = CacheDataSource.Factory().apply {
                setCache(getSimpleCache(context))
                setUpstreamDataSourceFactory(httpClient)
                setCacheWriteDataSinkFactory(null)
                // If reading from the cache fails, the read bypasses the cache and goes to the
                // upstream source.
                setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
        }
        return cacheDataSourceFactory!!
    }

    /**
     * media3 allows only one SimpleCache per folder in a process, and this single instance keeps
     * every caller on the same one.
     */
    fun getSimpleCache(context: Context): SimpleCache {
        if (simpleCache == null) {
            if(databaseProvider == null) {
                databaseProvider = StandaloneDatabaseProvider(context)
            }
            // NoOpCacheEvictor never evicts, so the cache_video folder keeps growing until content
            // is removed from it.
            simpleCache = SimpleCache(
                File(context.cacheDir, "cache_video"),
                NoOpCacheEvictor(),
                databaseProvider!!
            )
        }
        return simpleCache!!
    }

    fun createPlayer(context: BaseActivity<*>): VideoPlayer {
        // Only the first call builds the manager. The Runnable::run executor runs each download
        // task directly on the thread that submits it.
        if (!::downloadManager.isInitialized) {
            // Downloads fill the same cache that playback reads from.
            downloadManager = DownloadManager(
                context, databaseProvider ?: StandaloneDatabaseProvider(context).also { databaseProvider = it },
                getSimpleCache(context), httpClient, Executor(Runnable::run)
            ).apply { resumeDownloads() }
        }
        // Each call creates a new ExoPlayer, which the returned VideoPlayer owns and frees in its
        // release().
        return VideoPlayer(context, ExoPlayer.Builder(context).build())
    }

    fun clearCaches(context: Context) {
        VideoPlayerManager.getInstance(context).run {
            videoSizeCache.clear()
            sourceMap.clear()
            // counts a pending message and posts message 9 to the manager's internal handler
            coreDownloadManager.run {
                removeAllDownloads()
            }
            downloadQueue.run {
                removeAllDownloads()
            }
        }
    }

}
