package app.common

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Sets [action] as the click listener of [view], ignoring clicks that come within [interval] ms
 * of the last one that passed.
 */
fun debounceClick(interval: Long, view: View, action: (View) -> Unit) {
    var last = 0L
    view.setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last > interval) {
            last = now
            action(it)
        }
    }
}
