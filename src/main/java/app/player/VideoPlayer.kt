package app.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.e4_2
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.ui.PlayerView
import b3.a0_2
import com.torletor.basic.BaseActivity
import d2.i1_2
import d2.i_2
import d2.k1_2
import d2.g1_2
import d2.l0_2
import d2.n0_2
import d2.n_2
import d2.o0
import d2.p0_2
import d2.r0_2
import d2.t0_2
import d2.u0_2
import d2.v0_2
import d2.a1_2
import g2.z_2
import h3.s0_2
import java.util.Collections
import n2.i0_2
import p3.m_2
import y2.t_2

/**
 * Sends the player's events to playbackCallback. Every forward uses ?., so events before a
 * callback is set or after release() are dropped.
 */
class VideoPlayer(
    context: BaseActivity,
    player: i0_2,
): t0_2{

    var playbackCallback: PlaybackCallback? = null
    private val context: Context = context
    val player: ExoPlayer = player
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        player.l0()
        player.W = 1
        // scaling mode 1 sent to the video renderer
        player.Y(2, 4, 1)
        player.l.a(this)
        handler.postDelayed(
            {
        },500)
    }

    /**
     * Whole seconds from I() minus D(), in milliseconds. For example, 95_500 - 30_000 = 65_500
     * gives 65, because integer division truncates. The unknown sentinel gives 0. Nothing clamps
     * the result, so it is negative if D() exceeds I().
     */
    val remainingSeconds: Int
        get() {
            // -9223372036854775807L marks an unknown duration
            val remaining = if ((player as i0_2).I() != -9223372036854775807L) {
                player.I() - player.D()
            } else {
                0L
            }
            return (remaining / 1000).toInt()
        }

    /**
     * Acts only when k() is true, and otherwise does nothing.
     */
    fun skipToNext() {
        if ((player as i_2).k()) {
            // sets play-when-ready to false, i.e. pauses playback
            val exoPlayer = player as i0_2
            exoPlayer.l0()
            val playbackState = exoPlayer.L()
            val playerCommand = exoPlayer.B.e(playbackState, false)
            exoPlayer.h0(playerCommand, if (playerCommand == -1) 2 else 1, false)
        }
    }

    /**
     * The view is bound to the player before l() is called. l() runs whatever k() returns.
     */
    fun attachView(videoView : PlayerView) {
        videoView.setPlayer(player)
        (player as i_2).l()
    }

    override fun e(audioAttributes: i1_2) { }
    override fun d(cueGroup: f2.c_2) { }

    override fun onCues(cues: List<*>) {

    }

    /**
     * A size with either side 0 is ignored. The callback can fire again on every later change
     * where both sides are nonzero.
     */
    override fun onVideoSizeChanged(videoSize: k1_2) {
        if(videoSize.b != 0 && videoSize.a != 0){
            playbackCallback?.onVideoSizeKnown()
        }
    }

    override fun onRenderedFirstFrame() {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onVolumeChanged(volume: Float) {}

    override fun onAvailableCommandsChanged(commands: r0_2) {}

    override fun onEvents(player: v0_2, events: d2.s0_2) {
    }

    override fun onMediaItemTransition(mediaItem: d2.i0_2?, reason: Int) {
    }

    override fun onTimelineChanged(timeline: a1_2, reason: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: u0_2,
        newPosition: u0_2,
        reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: p0_2) {
    }

    override fun onTrackSelectionParametersChanged(parameters: g1_2) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: l0_2) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    /**
     * Media3 states: 2 is buffering, 3 is ready, 4 is ended. State 1 (idle) and any other value
     * produce no callback.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            3 -> {
                playbackCallback?.onVideoReady()
                // Reports I(), the same value remainingSeconds uses as the total, not D(). While
                // I() holds the unknown sentinel, only onVideoReady fires.
                val position = (player as i0_2).I()
                if (position != -9223372036854775807L) {
                    playbackCallback?.onVideoPosition(position)
                }
            }
            2 -> {
                playbackCallback?.onVideoBuffering()
            }
            4 -> {
                playbackCallback?.onVideoEnded()
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Every change produces exactly one of play or pause.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playbackCallback?.onVideoPlay()
        } else {
            playbackCallback?.onVideoPause()
        }
    }

    /**
     * Turns error.n into the name of the matching constant. Any unlisted code below 1000000,
     * including unlisted negative ones, becomes "invalid error code".
     */
    override fun onPlayerError(error: PlaybackException) {
        playbackCallback?.onPlayerError(when (error.n) {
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
            else -> if(error.n >= 1000000){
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

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onDeviceInfoChanged(deviceInfo: n_2) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMetadata(metadata: n0_2) {

    }

    /**
     * Replaces the player's items with this single source and sets the mode from loop (1 if true,
     * 0 if false). T() is called only after both are set.
     */
    fun loadMedia(uri: Uri, loop: Boolean){

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = RTSP, anything else progressive
        val mediaItem: h3.a_2 = when(z_2.M(uri)) {
            0 -> {
                // DASH, SmoothStreaming and HLS read through the shared cache factory from
                // MediaCache. RTSP below does not.
                DashMediaSource.Factory(MediaCache.getCacheDataSourceFactory(context))
                    .b(d2.i0_2.a(uri))
            }
            1 -> {
                SsMediaSource.Factory(MediaCache.getCacheDataSourceFactory(context))
                    .b(d2.i0_2.a(uri))
            }
            2 -> {
                HlsMediaSource.Factory(MediaCache.getCacheDataSourceFactory(context))
                    .b(d2.i0_2.a(uri))
            }
            3 -> {
                RtspMediaSource.Factory()
                    .b(d2.i0_2.a(uri))
            }
            else -> {
                val cacheDataSourceFactory = MediaCache.getCacheDataSourceFactory(context)
                val progressiveItem = d2.i0_2.a(uri)
                // Throws IllegalStateException if the built item has no b, before any source is
                // created.
                checkNotNull(progressiveItem.b)
                // 1048576 is 1024 × 1024.
                s0_2(
                    progressiveItem,
                    cacheDataSourceFactory,
                    t_2(m_2(), 4),
                    t2.h_2().b(progressiveItem),
                    o7.a_2(),
                    1048576
                )
            }
        }


        // Every source that is not an a0_2 is also queued for download. This happens on each call,
        // including repeated loads of the same URI.
        if (mediaItem !is a0_2) {
            // The request is keyed by the URI string. release() passes the current item's URI as a
            // string to downloadManager.c.
            val downloadRequest = e4_2(uri.toString(), Uri.parse(uri.toString()))
                .apply { c = o0.o("video") }
                .g()
            MediaCache.downloadManager.a(downloadRequest)
        }

        val exoPlayer = player as i0_2
        exoPlayer.l0()
        val sources = Collections.singletonList(mediaItem)
        exoPlayer.l0()
        exoPlayer.Z(sources, true)
        exoPlayer.b0(if(loop) {
            1
        }else{
            0
        })
        exoPlayer.T()
    }

    /**
     * The current item's URI is read while the player still holds it. The callback is cleared
     * before V(this), so nothing during teardown reaches it.
     */
    fun release(){
        (player as i_2).c()?.b?.a?.let {
            MediaCache.downloadManager.c(it.toString())
        }
        playbackCallback = null
        (player as i0_2).V(this)
        player.u()
        (player as i_2).a()
        (player as i0_2).U()
    }

    /**
     * Calls l() only when k() is false. attachView calls l() regardless.
     */
    fun playIfPaused() {
        if(!(player as i_2).k()) {
            player.l()
        }
    }
}
