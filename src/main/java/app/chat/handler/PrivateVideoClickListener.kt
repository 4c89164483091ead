package app.chat.handler

import android.view.View
import com.torletor.chat.PrivateVideoActivity

/**
 * action 0 closes the screen. 1 and any other value act only depending on whether the player plays.
 */
class PrivateVideoClickListener(
    private val activity: PrivateVideoActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Action 1 resumes only when the player is not playing, and other actions pause only when
                // it is.
                if (!activity.presenter.player.isPlaying) {
                    activity.presenter.playIfPaused()
                }
            }

            else -> {
                if (activity.presenter.player.isPlaying) {
                    activity.presenter.skipToNext()
                }
            }
        }
    }
}
