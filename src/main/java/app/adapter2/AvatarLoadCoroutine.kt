package app.adapter2

import android.widget.ImageView
import app.image.ImageLoader
import app.im.core.RtmConfig
import com.torletor.im.service.UserService

/**
 * Nothing is loaded when the user is unknown. A known user with a null avatar throws
 * NullPointerException.
 */
internal suspend fun loadAvatar(userId: String, imageView: ImageView) {
    val imService = RtmConfig.getService(UserService::class.java)
    val user = imService.getUserInfo(userId)
    if (user != null) {
        ImageLoader.loadImage(imageView, avatarUrl = user.avatar!!, isRound = true)
    }
}
