package app.chat.handler

import android.view.View
import com.torletor.chat.PrivateVideoActivity

/**
 * action 0 closes the screen. 1 and any other value act only depending on player.k().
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
                // Action 1 resumes only when player.k() is false, and other actions skip only when
                // it is true.
                if (!activity.getPresenter().player.k()) {
                    activity.getPresenter().playIfPaused()
                }
            }

            else -> {
                if (activity.getPresenter().player.k()) {
                    activity.getPresenter().skipToNext()
                }
            }
        }
    }
}
