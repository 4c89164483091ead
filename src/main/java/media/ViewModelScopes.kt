package media

import android.media.MediaPlayer

/** The one player the chat's voice notes share (AudioLeftView, AudioRightView): starting one clip cuts off another. */
object ViewModelScopes {
    @JvmStatic
    var mediaPlayer: MediaPlayer? = null
}
