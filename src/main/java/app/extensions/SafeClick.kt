package app.extensions

import android.view.View

/** Taps closer together than this are dropped by [onSafeClick]. */
private const val SAFE_CLICK_INTERVAL = 500L

/**
 * Runs [action] on a tap of this view, dropping taps that follow the last handled one within
 * 500 ms (double taps on a button that closes or sends).
 */
fun View.onSafeClick(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= SAFE_CLICK_INTERVAL) {
            lastClick = now
            action()
        }
    }
}
