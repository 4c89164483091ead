package uiext

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.common.FlowFactory
import app.image.load as loadUrl

/** Pads the view by the status bar (and other system bars) of [activity]'s window. */
fun View.fitStatusBar(activity: Activity) = FlowFactory.applyInsets(this, activity)

/** Shows [placeholder] and then the picture at [url]; [error] stays if it can't be had. */
fun ImageView.load(url: String?, placeholder: Int = 0, error: Int = 0) {
    loadUrl(url, if (placeholder != 0) placeholder else error)
}

/** [load] for round pictures (avatars); the border is left to the layout. */
fun ImageView.loadRound(
    url: String?,
    placeholder: Int = 0,
    error: Int = 0,
    borderColor: Int = 0,
    borderWidth: Int = 0,
    isCircle: Boolean = false
) {
    load(url, placeholder, error)
}
