package player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** The call screen's audio player (a fake video's voice), built on first use. */
class PlayerHolder(private val context: Context) {
    val player: ExoPlayer by lazy { ExoPlayer.Builder(context).build() }
}
