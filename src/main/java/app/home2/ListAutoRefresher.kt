/*
 * Loops until its coroutine is cancelled. Every 10 seconds it shows a random notification, but
 * only while the activity is resumed and its notifyList is non-empty.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import com.torletor.yx.YxListActivity
import kotlinx.coroutines.delay

suspend fun ListAutoRefresher(activity: YxListActivity) {
    while (true) {
        val currentState = activity.lifecycle.currentState

        if (currentState == Lifecycle.State.RESUMED) {
            if (!activity.notifyList.isNullOrEmpty()) {
                activity.showRandomNotify()
            }

        }

        delay(10_000)
    }
}
