/*
 * Receives playback callbacks for a private-video item and toggles that item's cover image and
 * loading spinner. Ready hides both views, buffering shows the spinner, and an error shows the
 * cover again. On pause it releases the activity's player if the activity is no longer resumed.
 * The other callbacks do nothing.
 */
package anchor.list

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding2.PrivateVideoBinding
import com.torletor.home.AnchorDetailActivity
import app.player.PlaybackCallback
import ui.makeInvisible
import ui.show

class VideoPlayerListener(
    val itemBinding: PrivateVideoBinding,
    val activity: AnchorDetailActivity,
) : PlaybackCallback {

    override fun onVideoReady() {
        // The cover stays invisible until an error brings it back.
        itemBinding.ivVideo.makeInvisible()
        itemBinding.progressCircular.makeInvisible()
    }

    override fun onVideoPause() {
    }

    override fun onProgressUpdate(currentPosition: Long) {
    }

    override fun onBuffering() {
        itemBinding.progressCircular.show()
    }

    override fun onError(errorMessage: String) {
        itemBinding.progressCircular.makeInvisible()
        itemBinding.ivVideo.visibility = View.VISIBLE
    }

    override fun onPlayStart() {
    }

    override fun onPlayPause() {
        Log.d("TAG", "onPause: 666")
        itemBinding.progressCircular.makeInvisible()
        // 如果当前生命周期状态不是 RESUMED，则释放播放器资源
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            Log.d("TAG", "onPause: 777")
            activity.player.release()
        }
    }

    override fun onPlayStop() {
    }

    override fun onSeekTo(position: Long) {

    }
}
