/*
 * Turns a push ChatMessage into a system notification. It picks a channel id and registers that
 * channel on API 26 and later. It then sets the icon, image, title, body and a pending intent to
 * AppMainActivity on one builder, and posts the result through NotificationManagerCompat.
 */
package app.home

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.x0_2
import app.nav.NavigationRouter
import app.notify.ChatMessage
import com.torletor.main.AppMainActivity
import com.torletor.main.CoreService

/**
 * Builds and shows the notification for a push [message]; tapping it opens
 * [AppMainActivity] with [extras].
 */
class PushNotificationBuilder(private val service: CoreService, private val message: ChatMessage, private val extras: Bundle?) {
    suspend fun build() {
        val channelId = message.channelId
        // A null or empty channelId falls back to fcm_push, so every message gets a channel; for
        // example, channelId "" gives fcm_push.
        val id = if (channelId.isNullOrEmpty()) "fcm_push" else channelId
        // Notification channels exist only from API 26, so older versions skip registration and
        // create the builder the same way.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            NavigationRouter.registerChannel(service, NavigationRouter.newChannel(id, "Firebase_Push", 1))
            x0_2(service, id)
        } else {
            x0_2(service, id)
        }

        val title = message.title
        val body = message.content
        CoreService.setNotificationIcon(service, message.icon, builder)
        CoreService.applyLargeIconStyle(service, message.image, builder)

        val intent = Intent(service, AppMainActivity::class.java)
        extras?.let { intent.putExtras(it) }
        val sideEffectPending = PendingIntent.getActivity(service, 0, intent, 201326592)

        builder.d(title)
        builder.c(body)
        builder.e(16, true)
        builder.g = sideEffectPending

        val notification = builder.a()
        if (notification != null) {
            try {
                val manager = NotificationManagerCompat.from(service)
                // Because the id is always 0, a new push replaces the one shown before it instead
                // of stacking.
                manager.notify(0, notification)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
