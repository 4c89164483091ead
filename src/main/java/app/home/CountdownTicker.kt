package app.home

import app.result.SingletonRequestB
import kotlinx.coroutines.delay

/**
 * Counts [seconds] down to 0, one step per second, showing the rest as hh:mm:ss;
 * [SingletonRequestB] is sent once 0 is shown. A negative start shows nothing.
 */
class CountdownTicker(private val seconds: Long, private val activity: com.torletor.main.AppMainActivity) {
    suspend fun run() {
        var current = seconds
        // Runs while current >= 0, so 0 is shown before the loop ends. A negative start never
        // enters the loop.
        while (-1L < current) {
            // The delay comes before the first display, so the start value appears after one
            // second.
            delay(1000L)
            activity.viewBinding.stvCountDown.setText(String.format("%02d:%02d:%02d", current / 3600L, (current % 3600L) / 60L, current % 60L))
            if (current == 0L) {
                activity.viewModel.onEvent(SingletonRequestB.INSTANCE)
            }
            current += -1
        }
    }
}
