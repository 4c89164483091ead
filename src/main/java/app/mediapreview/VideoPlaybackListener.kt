package app.mediapreview

import androidx.media3.ui.PlayerView
import app.player.PlaybackCallback
import app.ui.binding.PhotoVideoBinding
import com.torletor.uibase.media.preview.MediaPreviewActivity
import navigation.makeInvisible
import navigation.show

/**
 * Drives one page's spinner and player controller from playback events. Unused events are left
 * empty.
 */
class VideoPlaybackListener(
    private val videoBinding: PhotoVideoBinding,
    private val position: Int,
    private val activity: MediaPreviewActivity,
    private val playerView: PlayerView
) : PlaybackCallback {

    override fun onPlaybackCompleted() {
        // The spinner is shown again once playback reaches the end.
        videoBinding.progressCircular.show()
    }

    override fun onBufferingEnded() {}

    override fun onVideoReady() {}

    override fun onBufferingStarted() {}

    /**
     * On pause the controller stays visible so the user can resume.
     */
    override fun onVideoPause() {
        playerView.showController()
        videoBinding.progressCircular.makeInvisible()
    }

    override fun onVideoError(message: String?) {
        videoBinding.progressCircular.makeInvisible()
    }

    override fun onPositionChanged(time: Long) {}

    override fun onDurationChanged(duration: Long) {}

    override fun onVideoStarted() {
        // Calls play only when this page's position differs from the activity's current position.
        if (position != activity.currentPosition) {
            activity.playerHelper.play()
        }
        playerView.hideController()
        videoBinding.progressCircular.makeInvisible()
    }
}
