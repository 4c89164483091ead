package app.home

import android.util.Log
import app.provider.ActivityProvider
import app.page.PageListener
import app.scheduler.PeriodicTaskRunner

/**
 * Page listener of the main activity. When a main page is left, a "call-<id>" page
 * clears the first-strategy flag; then the strategy timer is scheduled with the start
 * time (first strategy) or the cd time.
 */
class PageLeaveListener(private val activity: com.torletor.main.AppMainActivity) : PageListener {
    override fun onPageLeft(pageName: String, isMainPage: Boolean) {
        if (isMainPage) {
            Log.d("TAG", "onPageLeft-Main: $pageName,isMainPage:$isMainPage")
            // Case-sensitive match, so "Call-7" keeps the flag.
            if (pageName.startsWith("call-", false)) {
                // Splitting a name that starts with "call-" gives at least two parts, so index 1
                // exists. "call-" alone gives an empty id and keeps the flag.
                val splitList = pageName.split("-")
                if (splitList[0] == "call" && splitList[1].length > 0) {
                    // Once cleared, later leaves schedule with the cd time instead of the start
                    // time.
                    activity.isFirstStrategy = false
                }
            }
            // Read after the call check, so leaving a call page already schedules with the cd
            // time.
            if (activity.isFirstStrategy) {
                val startTime = ActivityProvider.configPreferences(activity).getInt("strategy_start_time")
                activity.scheduleStrategyTimer(startTime, MainActivityAction(activity, 0))
            } else {
                val cdTime = ActivityProvider.configPreferences(activity).getInt("strategy_cd_time")
                activity.scheduleStrategyTimer(cdTime, MainActivityAction(activity, 1))
            }
        }
    }

    override fun onPageEvent(event: String) {
        val job = PeriodicTaskRunner.job
        // Any page event cancels the periodic runner, whatever the event text.
        PeriodicTaskRunner.cancel()
    }
}
