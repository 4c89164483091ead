package player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.PlaybackCallback

/**
 * The call screen's fake-video player: prepares the video before the call connects, plays it in
 * the PlayerView it is attached to, and reports playback to [listener], the played time once a
 * second while playing.
 */
class VideoPlayerManager(context: Context) : Player.Listener {

    var listener: PlaybackCallback? = null

    /** Gets every playback state (Player.STATE_*) of the player. */
    var stateListener: IMediaStatus? = null

    val player: ExoPlayer by lazy { ExoPlayer.Builder(context).build().also { it.addListener(this) } }

    private val handler = Handler(Looper.getMainLooper())
    private var prepared = false

    private val ticker = object : Runnable {
        override fun run() {
            listener?.onVideoPlayDuration(player.currentPosition)
            handler.postDelayed(this, 1000L)
        }
    }

    fun prepare(uri: Uri, playWhenReady: Boolean) {
        prepared = false
        player.setMediaItem(MediaItem.fromUri(uri))
        player.playWhenReady = playWhenReady
        player.prepare()
    }

    fun attach(view: PlayerView) {
        view.player = player
        player.play()
    }

    /** Whole seconds left of the video, 0 when its length is not known. */
    fun leftTime(): Int {
        val duration = player.duration
        if (duration <= 0) return 0
        return ((duration - player.currentPosition) / 1000).toInt()
    }

    fun stop() {
        handler.removeCallbacks(ticker)
        player.stop()
    }

    fun release() {
        handler.removeCallbacks(ticker)
        player.release()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        stateListener?.onMediaStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> listener?.onVideoBufferStart()
            Player.STATE_READY -> if (!prepared) {
                prepared = true
                listener?.onVideoPrepare()
            } else {
                listener?.onVideoBufferEnd()
            }
            Player.STATE_ENDED -> {
                handler.removeCallbacks(ticker)
                listener?.onVideoComplete()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        handler.removeCallbacks(ticker)
        if (isPlaying) {
            listener?.onVideoStart()
            handler.post(ticker)
        } else {
            listener?.onVideoPause()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        listener?.onVideoError(error.message ?: error.errorCodeName)
    }
}
