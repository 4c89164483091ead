package app.home

import com.torletor.main.AppMainActivity
import app.prefs.putStrategyCdTime
import app.prefs.putStrategyStartTime
import app.provider.ActivityProvider
import kotlinx.coroutines.runBlocking
import app.result.SingletonRequestH

/**
 * Action handed to [AppMainActivity.scheduleStrategyTimer]. The kind selects the body:
 * 0 and 2 run [PutStrategyStartTime], 1 and 3 run [PutStrategyCdTime] while the
 * activity is registered, any other kind sends [SingletonRequestH] to the view model.
 */
class MainActivityAction(private val activity: com.torletor.main.AppMainActivity, private val kind: Int) : () -> Unit {
    /**
     * Kind 0 is scheduled with the start time and kind 1 with the cd time (see PageLeaveListener).
     * Kinds 2 and 3 repeat those bodies.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // No registration check here, so the start-time body runs even after the activity
                // is no longer registered.
                runBlocking { ActivityProvider.configPreferences(activity).putStrategyStartTime(0) }
            }
            1 -> {
                // Checked when the timer fires, not when it is scheduled, so a timer set earlier
                // does nothing once the activity is unregistered.
                if (activity.registered) {
                    runBlocking { ActivityProvider.configPreferences(activity).putStrategyCdTime(0) }
                }
            }
            2 -> {
                runBlocking { ActivityProvider.configPreferences(activity).putStrategyStartTime(0) }
            }
            3 -> {
                if (activity.registered) {
                    runBlocking { ActivityProvider.configPreferences(activity).putStrategyCdTime(0) }
                }
            }
            else -> {
                val state = AppMainActivity.STATE_IDLE
                activity.viewModel.onEvent(SingletonRequestH.INSTANCE)
            }
        }
    }
}
