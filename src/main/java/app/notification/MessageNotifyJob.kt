/*
 * Looks up the message's sender through the RTM UserService. When the sender is found, it builds
 * and posts the notification on the main dispatcher. An unknown sender (a null user) ends the job
 * without any notification.
 */
package app.notification

import android.content.Context
import app.im.core.RtmConfig
import com.torletor.im.bean.Msg
import com.torletor.im.service.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageNotifyJob(
    private val msg: Msg,
    private val context: Context
) {
    suspend fun run() {
        val userService = RtmConfig.getService<UserService>(UserService::class.java)
        val user = userService.getUserInfo(msg.sendId) ?: return
        withContext(Dispatchers.Main) {
            val notificationPoster = NotificationPoster(context,user,msg)
            notificationPoster.post()
        }
    }
}
