/*
 * Runs one shared ExoPlayer for a feed of short videos, with a disk cache under
 * cacheDir/short_video that two DownloadManagers fill ahead of playback. preloadVideo queues a URL
 * for download into that cache. createMediaSource wraps a URL in a source that reads cached bytes
 * first and fetches the rest over OkHttp. play moves the single player onto a PlayerView and
 * starts the item. Player events then come back through the Player.Listener callbacks, which match
 * the current URI against each DouYinVideoView in videoViews while holding that list's monitor, so
 * other code touching the list should lock on it too.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import com.torletor.uibase.media.DouYinVideoView
import okhttp3.OkHttpClient
import java.io.File
import java.util.HashMap
import java.util.concurrent.Executor

/**
 * 视频播放器管理器
 * 管理视频播放、预加载和缓存
 */
class VideoPlayerManager private constructor(private val context: Context) : Player.Listener {

    /**
     * Last non-zero video size per URI string, written by onVideoSizeChanged; a later size for the
     * same URL replaces the earlier one.
     */
    val videoSizeCache: ArrayMap<String, VideoSize> = ArrayMap()

    /**
     * play uses the source stored here under its URL and only builds a new one through
     * createMediaSource when none is stored.
     */
    val sourceMap = HashMap<String, MediaSource>()

    /**
     * One database provider backs both the cache index and each DownloadManager's download index,
     * so they share the same stored state.
     */
    private val downloadCache: StandaloneDatabaseProvider = StandaloneDatabaseProvider(context)

    /**
     * NoOpCacheEvictor never removes entries, so the folder grows with every preloaded video.
     * SimpleCache permits one instance per folder at a time, so a second manager over this folder
     * would fail while building its cache.
     */
    private val simpleCache: SimpleCache = run {
        val cacheDir = context.cacheDir
        SimpleCache(
            File(cacheDir, "short_video"),
            NoOpCacheEvictor(),
            downloadCache
        )
    }

    private val dataSourceFactory: OkHttpDataSource.Factory =
        OkHttpDataSource.Factory(OkHttpClient.Builder().build())

    /**
     * Runs each task at once on the thread that submits it, not on a pool.
     */
    private val bufferPool: Executor = Executor(Runnable::run)

    internal val coreDownloadManager: DownloadManager by lazy(LazyThreadSafetyMode.NONE) {
        buildDownloadManager(1)
    }

    internal val downloadQueue: DownloadManager by lazy(LazyThreadSafetyMode.NONE) {
        buildDownloadManager(2)
    }

    private fun buildDownloadManager(type: Int): DownloadManager {
        val dm = DownloadManager(
            context, downloadCache,
            simpleCache,
            dataSourceFactory,
            bufferPool
        )
        // type 1 gives 1 parallel download and every other type gives 5, so coreDownloadManager
        // gets 1 and downloadQueue gets 5.
        dm.maxParallelDownloads =
            if (type == 1) {
                1
            } else {
                5
            }
        // A new DownloadManager starts paused; preloading needs its queue running.
        dm.resumeDownloads()
        return dm
    }

    /**
     * 预加载视频
     * @param url 视频URL
     */
    fun preloadVideo(url: String) {
        //检查是否已经在下载中
        val firstDownload = coreDownloadManager.currentDownloads.firstOrNull()
        // Only the first of coreDownloadManager's current downloads is compared, while the request
        // goes to downloadQueue; there a repeated id is merged into the existing download rather
        // than added twice.
        if (firstDownload != null && firstDownload.request.uri.toString() == url) {
            return // 如果最新的下载请求 URL 相同，则不再重复添加
        }

        // The URL doubles as the download id, and the MIME type is always video/mp4 whatever the
        // URL points at.
        val mediaItem = DownloadRequest.Builder(url, Uri.parse(url))
            .setMimeType("video/mp4") // 确保是 MP4 格式
            .build()

        downloadQueue
            .addDownload(mediaItem) // 添加到下载队列中

    }

    /**
     * A null write sink makes the cache read-only here: playback reads what the download managers
     * stored and streams misses without caching them. FLAG_IGNORE_CACHE_ON_ERROR makes a failed
     * cache read fall back to the network.
     */
    private val cacheDataSourceFactory by lazy(LazyThreadSafetyMode.NONE) {
        CacheDataSource
            .Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }


    /**
     * Util.inferContentType picks the branch: a path ending in .m3u8 reaches HLS, while a plain
     * .mp4 URL infers as other and falls to the progressive branch, read through the cache with
     * the default extractors.
     */
    fun createMediaSource(uri: Uri): MediaSource {
        val type = Util.inferContentType(uri)
        return when (type) {
            0 -> {
                DashMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
            }

            1 -> {
                SsMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
            }

            2 -> {
                HlsMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
            }

            3 -> {
                // Built without cacheDataSourceFactory, so RTSP streams never touch the cache.
                RtspMediaSource.Factory().createMediaSource(MediaItem.fromUri(uri))
            }

            else -> {
                val cacheAudioVideoSource = ProgressiveMediaSource.Factory(
                    cacheDataSourceFactory,
                    DefaultExtractorsFactory()
                ).createMediaSource(MediaItem.fromUri(uri))
                cacheAudioVideoSource
            }
        }
    }

    // 单例伴生对象
    companion object {
        private var instance: VideoPlayerManager? = null

        fun getInstance(context: Context): VideoPlayerManager {
            // Keeps the application context so the long-lived manager holds no Activity; later
            // calls return the first instance and ignore their context.
            return instance ?: VideoPlayerManager(context.applicationContext).also { instance = it }
        }
    }

    /**
     * 媒体源工厂
     */
    private val mediaSourceFactory: Lazy<DefaultMediaSourceFactory> get() = lazy(LazyThreadSafetyMode.NONE) {
        // Replacing the data source factory routes items the player resolves on its own through
        // the same read-only cache.
        DefaultMediaSourceFactory(DefaultDataSource.Factory(context), DefaultExtractorsFactory())
            .setDataSourceFactory(cacheDataSourceFactory)
    }

    // 视频视图列表和处理器
    val videoViews = mutableListOf<app.player.VideoViewListener>()
    private val handler = Handler(Looper.getMainLooper())

    // 播放器实例
    private val player: ExoPlayer = ExoPlayer.Builder(context)
        .setLoadControl(DefaultLoadControl())
        .setMediaSourceFactory(mediaSourceFactory.value)
        .build()

    /**
     * View the player renders into; null until the first play, which switchTargetView accepts as
     * having no previous view.
     */
    private var playerView: PlayerView? = null

    /**
     * Plays [url] in [view], the shown card's: the player moves to that view and takes the source
     * the card's bind made (sourceMap), so the listeners below hide its cover once it plays.
     */
    fun play(url: String, view: PlayerView) {
        PlayerView.switchTargetView(player, playerView, view)
        playerView = view
        // setMediaSource replaces the loaded item, so the previous card's video stops before the
        // new one prepares.
        player.setMediaSource(sourceMap[url] ?: createMediaSource(Uri.parse(url)))
        player.prepare()
        player.play()
    }

    /** Pauses the video while its page is off screen. */
    fun pause() = player.pause()

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block must stay below
     * player and handler or it would touch them before they are set.
     */
    init {
        // The current video loops and never ends by itself, so the item changes only through play.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        player.addListener(this)
        handler.postDelayed(PlaybackRunnable(this), 500L)
    }

    /**
     * Each run schedules the next one 500 ms later on the main-thread handler it reaches through
     * the manager.
     */
    private class PlaybackRunnable : Runnable {
        private val manager: VideoPlayerManager

        constructor(manager: VideoPlayerManager) {
            this.manager = manager
        }


        override fun run() {
            manager.handler.postDelayed(this, 500L)
        }

    }

    /**
     * 正在加载
     * @param isLoading Boolean
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        synchronized(videoViews) {
            val currentVideoUrl =
                (player.currentMediaItem?.localConfiguration?.uri ?: "").toString()
            videoViews.forEach { view ->
                (view as? DouYinVideoView)?.let {
                    // For example, loading at start-up before playback begins gives true, while a
                    // background load during playback gives false, so a playing video gets no
                    // loading indicator here.
                    val shouldShowLoading =
                        isLoading && !player.isPlaying

                    if (currentVideoUrl.isNotEmpty() &&
                        currentVideoUrl == it.currentVideoUrl &&
                        shouldShowLoading) {
                        it.showLoading()
                    }

                }
            }
        }
    }
    /**
     * 正在播放
     * @param isPlaying Boolean
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        synchronized(videoViews) {
            val currentVideoUrl =
                (player.currentMediaItem?.localConfiguration?.uri ?: "").toString()
            videoViews.forEach { view ->
                (view as? DouYinVideoView)?.let {
                    if (isPlaying) {
                        // Every DouYinVideoView receives the call with the current URL, not just
                        // the matching one; the view decides whether the cover is its own.
                        it.hideCover(currentVideoUrl)
                    } else {
                        // 暂停时逻辑可以扩展
                        if (currentVideoUrl.isNotEmpty()) {
                            if (currentVideoUrl == it.currentVideoUrl) {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            if (player.currentPosition != C.TIME_UNSET) {
                val currentVideoUrl =
                    (player.currentMediaItem?.localConfiguration?.uri ?: "").toString()
                synchronized(videoViews) {
                    videoViews.forEach { view ->
                        (view as? DouYinVideoView)?.let {
                            val currentPosition = player.currentPosition
                            if (currentVideoUrl.isNotEmpty()) {
                                if (currentVideoUrl == it.currentVideoUrl) {
                                }
                            }
                        }
                    }
                }
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            synchronized(videoViews) {
                val currentVideoUrl =
                    (player.currentMediaItem?.localConfiguration?.uri ?: "").toString()
                videoViews.forEach { view ->
                    (view as? DouYinVideoView)?.let {
                        if (currentVideoUrl.isNotEmpty()) {
                            if (currentVideoUrl == it.currentVideoUrl) {
                                // Entering buffering, such as a stall mid-video, shows loading
                                // only on the view whose URL matches the current item.
                                it.showLoading()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The player reports 0x0 while the size is unknown; skipping it keeps zero dimensions out
        // of the cache and the views.
        if (videoSize.height != 0 && videoSize.width != 0) {
            val currentVideoUrl =
                player.currentMediaItem?.localConfiguration?.uri ?: ""
            videoSizeCache[currentVideoUrl.toString()] = videoSize
            synchronized(videoViews) {
                videoViews.forEach { view ->
                    (view as? DouYinVideoView)?.let {
                        // Each DouYinVideoView receives the size along with its URL, not only the
                        // view that matches.
                        it.updateResizeMode(
                            videoSize.width,
                            videoSize.height,
                            currentVideoUrl.toString()
                        )
                    }
                }
            }
        }
    }

}
