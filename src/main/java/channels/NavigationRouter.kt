/*
 * Builds and registers notification channels; both steps need API 26, which the annotation on the
 * object requires of every caller.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/** Notification channel helpers used by app/notification/NotificationPoster (API 26+). */
@RequiresApi(Build.VERSION_CODES.O)
object NavigationRouter {
    fun createNotificationChannel(id: String, name: String, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    /**
     * The caller builds the channel first with createNotificationChannel; this hands it to the
     * context's notification service.
     */
    fun registerChannel(context: Context, channel: NotificationChannel) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
