package extensions

import android.view.View

/** Shows the view (the voice note's spinner and failed icon). */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view, giving up its space. */
fun View.hide() {
    visibility = View.GONE
}
