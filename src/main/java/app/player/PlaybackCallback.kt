package app.player

/** What a video player tells its screen about playback (feed videos, previews, a call's fake video). */
interface PlaybackCallback {
    fun onVideoComplete()
    fun onVideoPrepare()
    fun onVideoStart()
    fun onVideoBufferStart()
    fun onVideoBufferEnd()
    fun onVideoError(s: String)
    fun onVideoProgress(l: Long)
    fun onVideoPause()
    fun onVideoPlayDuration(l: Long)
}
