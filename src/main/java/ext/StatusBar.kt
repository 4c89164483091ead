package ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.common.FlowFactory
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Lays [activity] out under a transparent status bar, and gives this title view the status bar's
 * height as top padding so its content stays below it. The page then also lies under the
 * navigation bar, so its content keeps that bar's height free at the bottom.
 */
fun View.setupTransparentStatusBar(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
    ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById<View>(android.R.id.content)!!) { v, insets ->
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    FlowFactory.padTopForStatusBar(this, activity)
}
