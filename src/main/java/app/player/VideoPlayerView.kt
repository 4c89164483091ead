package app.player

/** A screen that shows one video through [VideoPlayerPresenter] (the private video screen). */
interface VideoPlayerView {
    fun showPlayButton()
    fun onPrepared()
    fun onCompletion()
    fun onBuffering()
    fun onPlaying()
    fun onError(error: String?)
    fun onVideoPause()
    /** The video's length, in milliseconds. */
    fun updateDuration(duration: Long)
    /** The playback position, in milliseconds, told about twice a second while the video plays. */
    fun updateProgress(position: Long)
}
