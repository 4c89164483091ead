package app.call

import android.media.MediaPlayer

/**
 * Holds the ringtone player of a call (outgoing dial tone or incoming ring), which the call flow
 * and the RTM listener start, stop and release.
 */
object RingPlayer {
    var player: MediaPlayer? = null
}
