/*
 * Shows one incoming chat message in one of two ways. When the app is in the background and
 * notifications are allowed, it posts a system notification in MessagingStyle on the "message"
 * channel. In the foreground, it shows an in-app AppMessage through AppMessageNotifyManager
 * instead. In both cases, the text is the message's short content, or an empty string when there
 * is none.
 */
package app.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import channels.NavigationRouter
import com.parax.chat.maker.lite.R
import com.torletor.im.bean.Msg
import com.torletor.im.bean.User
import navigation.ActivityTracker
import notice.AppMessage
import notice.AppMessageNotifyManager

class NotificationPoster(
    private val context: Context,
    private val user:User,
    private val msg: Msg,
) {
    fun post() {
        if (ActivityTracker.isInBackground) {
            // From API 33, POST_NOTIFICATIONS is a runtime permission. Below that, the only gate
            // is whether the user has switched off notifications for the app.
            val hasPermission = if (Build.VERSION.SDK_INT > 32) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                .let { it == PackageManager.PERMISSION_GRANTED }

            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            if (hasPermission) {
                var builder: NotificationCompat.Builder
                val channelId = "message"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NavigationRouter.createNotificationChannel(
                        channelId,
                        "RemoteMessage",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    // On Android O and above, a notification must name a channel, so the channel
                    // is registered before the builder uses its id.
                    NavigationRouter.registerChannel(context, channel)
                    builder = NotificationCompat.Builder(
                        context,
                        channel.id
                    )
                } else {
                    builder = NotificationCompat.Builder(context, channelId)
                }
                val person = Person.Builder()
                person.setName(resolveName(context,user))
                // The sender id keys the Person, which marks this sender as one participant in the
                // conversation style.
                person.setKey(msg.sendId)
                person.setImportant(true)
                val sender = person.build()
                builder.setSmallIcon(R.drawable.ic_notification_launcher)
                val style = NotificationCompat.MessagingStyle(sender)
                val ms = NotificationCompat.MessagingStyle.Message(msg.message?.shortContent()?:"",msg.timeStamp,sender)
                val messages = style.messages
                messages.add(ms)
                // Keep at most 25 messages in the style
                if (messages.size > 25) {
                    messages.removeAt(0)
                }


                builder.setStyle(style)
                builder.setContentTitle(resolveName(context,user))
                builder.setContentText(msg.message?.shortContent()?:"")
                builder.setCategory("msg")
                builder.setPriority(0)
                // A numeric sender id is used directly as the notification id; otherwise its hash
                // is used. For example, sendId "1234" gives id 1234. Each sender therefore holds
                // one notification slot, which a newer message from them replaces.
                val notificationId = msg.sendId.toIntOrNull() ?: msg.sendId.hashCode()
                val notification: Notification = builder.build()
                // Any exception from notify is printed and dropped, so post never throws to its
                // caller here.
                try {
                    NotificationManagerCompat.from(context)
                        .notify(notificationId, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }else{
            // A null avatar is passed as an empty string.
            val notification = AppMessage(0,msg.sendId.toLong(), user.avatar ?: "",user.name, msg.message?.shortContent()?:"")
            AppMessageNotifyManager.show(notification)
        }
    }

    // Falls back to the application label when the user has no name
    private fun resolveName(context: Context,user: User): String? {
        // A null or empty name takes the application label. If the lookup fails, or the label is
        // not a plain String so the cast throws, the name becomes an empty string.
        return if (user.name.isNullOrEmpty()) {
            try {
                val pm = context.packageManager
                val applicationInfo = pm.getApplicationInfo(context.packageName, 0)
                pm.getApplicationLabel(applicationInfo) as String
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                ""
            }
        } else {
            user.name
        }
    }
}
