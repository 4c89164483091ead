package app.ext

import android.view.View

/** Shows the view when [visible], else hides it and frees its space. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides the view but keeps its space. */
fun View.clear() {
    visibility = View.INVISIBLE
}
