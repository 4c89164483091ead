/*
 * Shows a VIP welcome banner on the calling screen for ten seconds when the stored user has a
 * token and a VIP level above zero. It loads the saved avatar and the head border for that level,
 * then hides the banner; otherwise it returns at once.
 */
package app.call

import app.provider.ActivityProvider
import app.image.load
import android.widget.ImageView
import android.view.View
import com.parax.chat.maker.lite.R
import com.torletor.call.CallActivity
import kotlinx.coroutines.delay

class VipWelcomeCoroutine(
    private val activity: CallActivity,
    private val session: CallingState
) {

    suspend fun run(): Unit {
        val vipBubble = session.binding
        if (ActivityProvider.userPreferences(activity).token.isNotEmpty() && ActivityProvider.userPreferences(activity).getInt("vip_level") > 0) {
            vipBubble.cslVipWelcome.visibility = View.VISIBLE
            // A missing avatar is read as an empty string, and the grey placeholder drawable is
            // passed to load.
            session.binding.ivUserAvatar.load(ActivityProvider.userPreferences(activity).getString("avatar", ""),
                R.drawable.img_placehoder_grey)
            setVipBadge(session.binding.ivVipBorder, ActivityProvider.userPreferences(activity).getInt("vip_level"))
            delay(10000L)
            // This line runs only after the delay completes. If the coroutine is cancelled during
            // the delay, the banner stays visible.
            session.binding.cslVipWelcome.visibility = View.GONE
        } else return
    }

    /** The VIP level's head border (levels 1 to 3). */
    private fun setVipBadge(view: ImageView, vip: Int) {
        // The view is made visible for any level, but levels above 3 set no image, so it keeps
        // whatever image it already had.
        view.visibility = View.VISIBLE
        when (vip) {
            1 -> view.setImageResource(R.drawable.img_head_vip1)
            2 -> view.setImageResource(R.drawable.img_head_vip2)
            3 -> view.setImageResource(R.drawable.img_head_vip3)
        }
    }
}
