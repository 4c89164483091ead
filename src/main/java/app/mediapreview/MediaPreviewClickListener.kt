package app.mediapreview

import android.view.View
import com.torletor.uibase.media.preview.MediaPreviewActivity

class MediaPreviewClickListener(
    private val activity: MediaPreviewActivity,
    private val flag: Int
) : View.OnClickListener {

    /**
     * A flag of 0 closes the screen. Any other value plays or pauses depending on whether the
     * helper's player is playing.
     */
    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                activity.finish()
            }

            else -> {
                if (!activity.playerHelper.player.isPlaying) {
                    activity.playerHelper.playIfPaused()
                } else {
                    activity.playerHelper.skipToNext()
                }
            }
        }
    }
}
