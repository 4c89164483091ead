package app.call

import account.ActivityProvider
import android.view.View
import com.parax.chat.maker.lite.R
import com.torletor.call.CallActivity
import app.call.util.ChatViewModels
import navigation.AudioRecordHelper
import kotlinx.coroutines.delay
import app.remote.ImageLoader

class VipWelcomeCoroutine(
    private val activity: CallActivity,
    private val session: CallingState
) {

    /**
     * Shows the VIP welcome for logged-in users whose vip_level is above 0 and hides it after 10
     * seconds. Everyone else sees nothing.
     */
    suspend fun run(): Unit {
        val vipBubble = session.binding
        if (ActivityProvider.account(activity).isLoggedIn() && ChatViewModels.of(activity).getInt("vip_level") > 0) {
            vipBubble.cslVipWelcome.visibility = View.VISIBLE
            ImageLoader.loadImage(session.binding.ivUserAvatar, ChatViewModels.of(activity).getString("avatar", ""),
                R.drawable.img_placehoder_grey, R.drawable.img_placehoder_grey, circleCrop = true)
            AudioRecordHelper.setVipBadge(session.binding.ivVipBorder, ChatViewModels.of(activity).getInt("vip_level"), true)
            // If the coroutine is cancelled during this delay, the hide below never runs.
            delay(10000L)
            AudioRecordHelper.hide(session.binding.cslVipWelcome)
        } else return
    }
}
