/*
 * Links a player made by MediaCache to a VideoPlayerView. The presenter registers itself as the
 * player's playback callback and passes each event on to the listener, which may be null. While
 * the video plays, a ticker on the main thread reports the position. It starts in onVideoStart and
 * is removed on pause and in stop.
 */
package app.player

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.torletor.basic.BaseActivity

/**
 * Plays one video for a [VideoPlayerView] through a [VideoPlayer] made by [MediaCache], telling the
 * view of each playback event and of the position while it plays.
 */
class VideoPlayerPresenter(activity: BaseActivity<*>) : PlaybackCallback {

    private val videoPlayer: VideoPlayer = MediaCache.createPlayer(activity)
    val player: ExoPlayer get() = videoPlayer.player
    var listener: VideoPlayerView? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The ticker posts itself again every 500 ms, so it runs until removed; 3 seconds of play
     * gives about six position updates.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            listener?.updateProgress(player.currentPosition)
            handler.postDelayed(this, 500L)
        }
    }

    init {
        // Without this the view hears no events and the ticker never starts.
        videoPlayer.playbackCallback = this
    }

    fun loadMedia(uri: Uri, loop: Boolean) = videoPlayer.loadMedia(uri, loop)

    fun attachView(view: PlayerView) = videoPlayer.attachView(view)

    fun playIfPaused() = videoPlayer.playIfPaused()

    /** Pauses if it plays. */
    fun skipToNext() = videoPlayer.skipToNext()

    fun pause() = player.pause()

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    /** Stops for good: the player is released. */
    fun stop() {
        // Removed before release, so the ticker no longer reads the player's position once the
        // player is released.
        handler.removeCallbacks(progressTicker)
        listener = null
        videoPlayer.release()
    }

    override fun onVideoPrepare() {
        listener?.onPrepared()
    }

    override fun onVideoPlayDuration(l: Long) {
        listener?.updateDuration(l)
    }

    override fun onVideoStart() {
        listener?.onPlaying()
        // Removing it first keeps a repeated start from running two tickers, which would double
        // the update rate.
        handler.removeCallbacks(progressTicker)
        handler.post(progressTicker)
    }

    override fun onVideoPause() {
        handler.removeCallbacks(progressTicker)
        listener?.onVideoPause()
    }

    override fun onVideoBufferStart() {
        listener?.onBuffering()
    }

    override fun onVideoBufferEnd() {}

    override fun onVideoComplete() {
        listener?.onCompletion()
        listener?.showPlayButton()
    }

    override fun onVideoError(s: String) {
        listener?.onError(s)
        listener?.showPlayButton()
    }

    override fun onVideoProgress(l: Long) {
        listener?.updateProgress(l)
    }
}
