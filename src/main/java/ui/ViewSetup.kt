package ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.common.FlowFactory
import androidx.core.view.WindowCompat

/**
 * Lays a full-screen page out under a transparent status bar: the page draws behind it and this
 * view keeps its content below it by padding its top with the status bar's height.
 */
fun View.setupWithActivity(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
    FlowFactory.padTopForStatusBar(this, activity)
}
