package app.views

import android.os.SystemClock
import android.view.View

/** Hides the view and frees its space. */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Runs [action] on a click, ignoring clicks that come within [delay] ms of the last one run. */
fun View.setClickAction(delay: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= delay) {
            last = now
            action(it)
        }
    }
}
