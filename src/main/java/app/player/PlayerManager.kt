package app.player

import android.content.Context
import android.view.TextureView
import androidx.media3.exoplayer.ExoPlayer

/**
 * An ExoPlayer for one screen (the login background video): the caller sets the media and shows
 * it on a TextureView, and releases it with the screen.
 */
class PlayerManager(val context: Context) {

    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    fun setupTextureView(textureView: TextureView) {
        player.setVideoTextureView(textureView)
        player.playWhenReady = true
    }

    fun release() {
        player.release()
    }
}
