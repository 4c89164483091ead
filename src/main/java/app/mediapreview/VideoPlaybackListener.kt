/*
 * Ties one preview page's views to player events: the progress indicator shows when a video
 * completes and hides on start, pause or error, while the controller shows on pause and hides on
 * start. Buffering, prepare, progress and duration events do nothing.
 */
package app.mediapreview

import androidx.media3.ui.PlayerView
import app.player.PlaybackCallback
import app.ui.binding.PhotoVideoBinding
import com.torletor.uibase.media.preview.MediaPreviewActivity
import app.common.invisible as makeInvisible
import app.common.show

class VideoPlaybackListener(
    private val videoBinding: PhotoVideoBinding,
    private val position: Int,
    private val activity: MediaPreviewActivity,
    private val playerView: PlayerView
) : PlaybackCallback {

    override fun onVideoComplete() {
        videoBinding.progressCircular.show()
    }

    override fun onVideoBufferEnd() {}

    override fun onVideoPrepare() {}

    override fun onVideoBufferStart() {}

    override fun onVideoPause() {
        playerView.showController()
        videoBinding.progressCircular.makeInvisible()
    }

    override fun onVideoError(s: String) {
        videoBinding.progressCircular.makeInvisible()
    }

    override fun onVideoProgress(l: Long) {}

    override fun onVideoPlayDuration(l: Long) {}

    override fun onVideoStart() {
        // Only a listener whose position differs from the activity's currentPosition calls
        // playIfPaused.
        if (position != activity.currentPosition) {
            activity.playerHelper.playIfPaused()
        }
        playerView.hideController()
        videoBinding.progressCircular.makeInvisible()
    }
}
