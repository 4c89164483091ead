package player

/** Told each playback state (Player.STATE_*) of a VideoPlayerManager. */
interface IMediaStatus {
    fun onMediaStateChanged(state: Int)
}
