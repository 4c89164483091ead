/*
 * Counts down from a given number of seconds, showing the remaining time as hours:minutes:seconds
 * once per second. At zero it starts OpenAnchorAction on the fragment's lifecycle scope.
 */
package app.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles countdown ticker functionality.
 *
 * This class provides countdown ticker functionality to display remaining time.
 */
class CountdownTicker(private val seconds: Long, private val fragment: CallPopupFragment) {

    suspend fun run() {
        // The range includes 0, so there are seconds + 1 ticks, each after a one-second delay; a
        // negative value gives no ticks.
        for (i in seconds downTo 0L) {
            delay(timeMillis = 1000)
            fragment.binding.llCountDown.visibility = View.VISIBLE
            // For example, i = 3725 gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
            val hour = i / 3600
            val minute = (i % 3600) / 60
            val second = i % 60
            fragment.binding.tvCountdown.text =
                String.format("%02d:%02d:%02d", hour, minute, second)
            if (i == 0L) {
                fragment.lifecycleScope.launch {
                    // 在这里处理计时结束后的操作
                    OpenAnchorAction(fragment).run()
                }
            }
        }
    }
}
