package util

import android.app.Activity

/** The status bar of a page. */
object SystemBarUtil {
    fun setStatusBarColor(activity: Activity, statusBarColor: Int) {
        activity.window.statusBarColor = statusBarColor
    }
}
