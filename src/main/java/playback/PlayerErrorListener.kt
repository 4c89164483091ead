package playback

import android.media.MediaPlayer

/** A voice note that can't be played: the shared player is reset so the next tap can use it again. */
class PlayerErrorListener(private val player: MediaPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        player.reset()
        return true
    }
}
