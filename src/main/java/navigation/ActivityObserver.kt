package navigation

import android.app.Activity

abstract class ActivityObserver {
    open fun onDestroyed(activity: Activity) {
    }

    // Called when the first activity is started.
    open fun onForeground(activity: Activity) {
    }

    // Called when no started activity is left.
    open fun onBackground(activity: Activity) {
    }
}
