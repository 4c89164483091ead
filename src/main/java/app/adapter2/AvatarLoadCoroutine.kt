package app.adapter2

import android.widget.ImageView
import app.image.ImageLoader
import app.im.core.RtmConfig
import com.torletor.im.service.UserService

/**
 * Nothing is loaded when the user is unknown or has no avatar set.
 */
internal suspend fun loadAvatar(userId: String, imageView: ImageView) {
    val imService = RtmConfig.getService(UserService::class.java)
    val user = imService.getUserInfo(userId)
    val avatar = user?.avatar
    if (avatar != null) {
        ImageLoader.loadImage(imageView, avatarUrl = avatar, isRound = true)
    }
}
