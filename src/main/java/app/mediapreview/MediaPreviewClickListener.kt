package app.mediapreview

import android.view.View
import com.torletor.uibase.media.preview.MediaPreviewActivity
import playback.ApiResult

class MediaPreviewClickListener(
    private val activity: MediaPreviewActivity,
    private val flag: Int
) : View.OnClickListener {

    /**
     * A flag of 0 closes the screen. Any other value plays or pauses depending on the helper's
     * state, which must be an ApiResult or the cast throws.
     */
    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                activity.finish()
            }

            else -> {
                if ((activity.playerHelper.state as ApiResult).isSuccess()) {
                    activity.playerHelper.play()
                } else {
                    activity.playerHelper.pause()
                }
            }
        }
    }
}
