/*
 * Activity observer whose desc value picks which app-level transition it handles: with desc 1 only
 * going to background, with desc 0 only coming to foreground, and other values do nothing. Each
 * branch checks the simple class name of the activity passed in, then casts baseActivity, not that
 * activity, to the matching concrete type.
 */
package anchor.list

import android.app.Activity
import android.util.Log
import app.scheduler.PeriodicTaskRunner
import com.torletor.basic.BaseModelActivity
import com.torletor.home.AnchorDetailActivity
import com.torletor.main.AppMainActivity
import navigation.ActivityObserver

/**
 * Reacts to the app moving to the background or foreground.
 *
 * @property baseActivity The activity that registered the callbacks.
 * @property desc Selects which of the two behaviours is active.
 */
class AppForegroundCallbacks(val baseActivity: BaseModelActivity<*, *>, val desc: Int) : ActivityObserver() {
    override fun onBackground(activity: Activity) {
        when (desc) {
            1 -> {
                Log.d("TAG", "onAppBackground: " + activity.javaClass.simpleName + " 切到后台，停止计时")
                // The match is by simple class name, but the cast is of baseActivity, so
                // baseActivity must be an AppMainActivity whenever an AppMainActivity goes to
                // background.
                if (activity.javaClass.simpleName == "AppMainActivity") {
                    (baseActivity as AppMainActivity).strategyPending = true
                }
                // The job value is read and discarded; cancel stops the periodic task no matter
                // which activity went to background.
                PeriodicTaskRunner.job
                PeriodicTaskRunner.cancel()
            }
        }
    }

    override fun onForeground(activity: Activity) {
        when (desc) {
            0 -> {
                Log.d("TAG", "onAppBackground: " + activity.javaClass.simpleName + " 切到前台，重新计时")
                // Coming back on the detail screen, AnchorAction type 0, which shows the strategy
                // popup, is handed to invokeIfStrategyUnpaid.
                if (activity.javaClass.simpleName == "AnchorDetailActivity") {
                    val anchorActivity = baseActivity as AnchorDetailActivity
                    anchorActivity.invokeIfStrategyUnpaid(AnchorAction(anchorActivity, 0))
                }
            }
        }
    }
}
