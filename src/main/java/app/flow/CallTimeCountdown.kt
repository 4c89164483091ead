package app.flow

import kotlinx.coroutines.delay
import extensions.show

/**
 * Displays the remaining call time in seconds and handles actions based on the countdown.
 *
 * This class manages the countdown of the remaining call time and closes the popup when the
 * countdown reaches zero.
 */
class CallTimeCountdown(private val fragment: CallPopupFragment) {

    suspend fun run() {
        // Throws if callSeconds is null. It ticks once per second from callSeconds down to 0
        // inclusive.
        for (i in fragment.callSeconds!! downTo 0) {
            delay(timeMillis = 1000)
            fragment.binding.tvCallTime.show()
            fragment.binding.tvCallTime.text = "${i}S"
            // Dismisses only after the "0S" text has been set.
            if (i == 0) {
                fragment.dismiss()
            }
        }
    }
}
