/*
 * Wraps one ExoPlayer, loads a URI into it through the shared cache, and turns player events into
 * PlaybackCallback calls. loadMedia picks a media source type from the URI, queues a download for
 * every type except RTSP, and prepares the player; attachView then binds a PlayerView and starts
 * playback. The listener methods pass buffering, ready, ended, playing changes, video size and
 * errors to playbackCallback, and leave the other events empty. release removes that download,
 * detaches the listener and frees the player. loadMedia and release read
 * MediaCache.downloadManager, so MediaCache.createPlayer must have run before either is called.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import com.torletor.basic.BaseActivity
import java.util.Collections

class VideoPlayer(
    context: BaseActivity<*>,
    player: ExoPlayer,
): Player.Listener{

    /**
     * Can be null. Every callback uses a safe call, so events arriving with no callback set are
     * dropped, including events after release().
     */
    var playbackCallback: PlaybackCallback? = null
    private val context: Context = context
    val player: ExoPlayer = player
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        // scaling mode 1 sent to the video renderer
        player.addListener(this)
        handler.postDelayed(
            {
        },500)
    }

    /**
     * Reports whole seconds left, truncated by integer division. For example, a duration of 90500
     * ms at position 30000 ms gives 60500 / 1000 = 60. An unknown duration gives 0.
     */
    val remainingSeconds: Int
        get() {
            // -9223372036854775807L marks an unknown duration
            val remaining = if (player.duration != -9223372036854775807L) {
                player.duration - player.currentPosition
            } else {
                0L
            }
            return (remaining / 1000).toInt()
        }

    fun skipToNext() {
        if (player.isPlaying) {
            // sets play-when-ready to false, i.e. pauses playback
            player.playWhenReady = false
        }
    }

    /**
     * play() sets play-when-ready, so playback starts once loadMedia's prepare() reaches the ready
     * state.
     */
    fun attachView(videoView : PlayerView) {
        videoView.setPlayer(player)
        player.play()
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { }
    override fun onCues(cueGroup: CueGroup) { }

    @Deprecated("media3")
    override fun onCues(cues: List<Cue>) {

    }

    /**
     * A 0x0 size is reported when the size is not yet known. Only a real frame size counts as the
     * end of buffering.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if(videoSize.height != 0 && videoSize.width != 0){
            playbackCallback?.onVideoBufferEnd()
        }
    }

    override fun onRenderedFirstFrame() {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onVolumeChanged(volume: Float) {}

    override fun onAvailableCommandsChanged(commands: Player.Commands) {}

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    @Deprecated("media3")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 2, 3 and 4 are Player.STATE_BUFFERING, STATE_READY and STATE_ENDED. STATE_IDLE (1) falls
        // through with no callback.
        when (playbackState) {
            3 -> {
                playbackCallback?.onVideoPrepare()
                // Despite the name, this holds the total duration in milliseconds, and it is
                // passed on only when the player knows it.
                val position = player.duration
                if (position != -9223372036854775807L) {
                    playbackCallback?.onVideoPlayDuration(position)
                }
            }
            2 -> {
                playbackCallback?.onVideoBufferStart()
            }
            4 -> {
                playbackCallback?.onVideoComplete()
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Fires on each change of the player's isPlaying, so buffering while play-when-ready is set
     * also reports a pause.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playbackCallback?.onVideoStart()
        } else {
            playbackCallback?.onVideoPause()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Maps the PlaybackException code to its constant name. For example, 2001 gives
        // "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", 1000005 gives "custom error code", and an
        // unlisted 1500 gives "invalid error code".
        playbackCallback?.onVideoError(when (error.errorCode) {
            1000 -> "ERROR_CODE_UNSPECIFIED"
            1001 -> "ERROR_CODE_REMOTE_ERROR"
            1002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
            1003 -> "ERROR_CODE_TIMEOUT"
            1004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"

            2000 -> "ERROR_CODE_IO_UNSPECIFIED"
            2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            2002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
            2003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
            2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
            2005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
            2006 -> "ERROR_CODE_IO_NO_PERMISSION"
            2007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
            2008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"

            3001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
            3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
            3003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
            3004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"

            4001 -> "ERROR_CODE_DECODER_INIT_FAILED"
            4002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
            4003 -> "ERROR_CODE_DECODING_FAILED"
            4004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
            4005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
            4006 -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"

            5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
            5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
            5003 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
            5004 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"

            6000 -> "ERROR_CODE_DRM_UNSPECIFIED"
            6001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
            6002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
            6003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
            6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
            6005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
            6006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
            6007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
            6008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"

            7001 -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
            7000 -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
            -2 -> "ERROR_CODE_INVALID_STATE"
            -3 -> "ERROR_CODE_BAD_VALUE"
            -4 -> "ERROR_CODE_PERMISSION_DENIED"
            -100 -> "ERROR_CODE_DISCONNECTED"
            -6 -> "ERROR_CODE_NOT_SUPPORTED"

            -106 -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
            -107 -> "ERROR_CODE_SKIP_LIMIT_REACHED"

            -110 -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
            -109 -> "ERROR_CODE_END_OF_PLAYLIST"
            -103 -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
            -105 -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
            -104 -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
            -102 -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
            -108 -> "ERROR_CODE_SETUP_REQUIRED"


            // codes from 1000000 upwards are app-defined
            else -> if(error.errorCode >= 1000000){
                "custom error code"
            } else {
                "invalid error code"
            }
        })
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    @Deprecated("media3")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    @Deprecated("media3")
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    /**
     * MediaCache.createPlayer must have initialised downloadManager first. Otherwise the
     * addDownload call throws UninitializedPropertyAccessException.
     */
    fun loadMedia(uri: Uri, loop: Boolean){

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = RTSP, anything else progressive
        val mediaItem: MediaSource = when(Util.inferContentType(uri)) {
            0 -> {
                DashMediaSource.Factory(MediaCache.getCacheDataSourceFactory(context))
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            1 -> {
                SsMediaSource.Factory(MediaCache.getCacheDataSourceFactory(context))
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            2 -> {
                HlsMediaSource.Factory(MediaCache.getCacheDataSourceFactory(context))
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            3 -> {
                // RTSP is the only type built without the cache factory, so it streams directly
                // and is not cached.
                RtspMediaSource.Factory()
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            else -> {
                val cacheDataSourceFactory = MediaCache.getCacheDataSourceFactory(context)
                val progressiveItem = MediaItem.fromUri(uri)
                // fromUri sets localConfiguration, so this check passes. If it did not, it would
                // throw IllegalStateException before the source is built.
                checkNotNull(progressiveItem.localConfiguration)
                // The loader checks whether to keep loading after every 1048576 bytes, which is 1
                // MiB, instead of the library default interval.
                ProgressiveMediaSource.Factory(
                    cacheDataSourceFactory,
                    DefaultExtractorsFactory()
                ).setContinueLoadingCheckIntervalBytes(
                    1048576
                ).createMediaSource(progressiveItem)
            }
        }


        // Every cached source type gets a download request, and that download writes into the same
        // SimpleCache that playback reads.
        if (mediaItem !is RtspMediaSource) {
            // The download id is the URI string, which lets release() remove the same download by
            // that string.
            val downloadRequest = DownloadRequest.Builder(uri.toString(), Uri.parse(uri.toString()))
                .apply { setMimeType(when (mediaItem) {
                    is DashMediaSource -> MimeTypes.APPLICATION_MPD
                    is SsMediaSource -> MimeTypes.APPLICATION_SS
                    is HlsMediaSource -> MimeTypes.APPLICATION_M3U8
                    else -> MimeTypes.normalizeMimeType("video")
                }) }
                .build()
            MediaCache.downloadManager.addDownload(downloadRequest)
        }

        val exoPlayer = player
        val sources = Collections.singletonList(mediaItem)
        // Replaces any earlier sources. Passing true resets the start position to the default.
        exoPlayer.setMediaSources(sources, true)
        // 1 is Player.REPEAT_MODE_ONE, which loops the single item, and 0 is REPEAT_MODE_OFF.
        exoPlayer.setRepeatMode(if(loop) {
            1
        }else{
            0
        })
        // Starts loading without starting playback, which attachView or playIfPaused triggers.
        exoPlayer.prepare()
    }

    fun release(){
        // The download is removed first, while the current item and its URI are still set.
        // clearMediaItems below would otherwise leave nothing to read the id from.
        player.currentMediaItem?.localConfiguration?.uri?.let {
            MediaCache.downloadManager.removeDownload(it.toString())
        }
        // Clearing the callback and removing the listener before stop() keeps the state changes
        // that stop() causes from reaching the caller.
        playbackCallback = null
        player.removeListener(this)
        player.stop()
        player.clearMediaItems()
        // The ExoPlayer cannot be used after this, so this VideoPlayer must be discarded.
        player.release()
    }

    fun playIfPaused() {
        // Also calls play() while buffering with play-when-ready already set. In that case the
        // call changes nothing.
        if(!player.isPlaying) {
            player.play()
        }
    }
}
