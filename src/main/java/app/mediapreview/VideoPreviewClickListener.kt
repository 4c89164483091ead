/*
 * Click handler for the video preview screen: mode 0 closes the activity, and any other mode calls
 * playIfPaused on the presenter when its player is not playing, otherwise skipToNext.
 */
package app.mediapreview

import android.view.View
import com.torletor.uibase.media.preview.VideoPreviewActivity

internal class VideoPreviewClickListener(
    private val activity: VideoPreviewActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                if (!activity.presenter.player.isPlaying) {
                    activity.presenter.playIfPaused()
                } else {
                    activity.presenter.skipToNext()
                }
            }
        }
    }
}
