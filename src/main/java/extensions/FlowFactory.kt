package extensions

import android.app.Activity
import android.view.View
import ext.setupTransparentStatusBar

/** Status-bar handling of the Yx pages. */
object FlowFactory {
    /** Lays [activity] out under a transparent status bar and pads [view] (the title) below it. */
    fun applyStatusBarPadding(view: View, activity: Activity) = view.setupTransparentStatusBar(activity)
}
