package app.player

/**
 * A list video view that registers with [VideoPlayerManager] while attached; the manager tells each
 * one of loading, first frame and video size for the URL it plays.
 */
interface VideoViewListener {
    /** The video at [videoUrl] is [width] x [height]. */
    fun onVideoSize(width: Int, height: Int, videoUrl: String)
}
