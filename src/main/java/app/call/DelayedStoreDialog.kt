/*
 * After waiting delaySeconds, opens the store code dialog with the video's remaining time. That
 * time is read only after the delay ends.
 */
package app.call

import android.os.Bundle
import com.torletor.call.CallActivity
import com.torletor.uibase.route.provider.IStoreService
import app.core.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStoreDialog(private val delaySeconds: Int, private val activity: CallActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Multiplying by 1000L makes the product a Long, so 5 becomes 5000 ms.
        delay(delaySeconds * 1000L)

        val left = activity.videoPlayer().leftTime()
        val bundle = Bundle()
        bundle.putInt("video_left_time", left)
        ServiceLocator.get(IStoreService::class.java).showCodeDialog("20301", bundle)
    }

}
