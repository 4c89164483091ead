package app.ext

import android.view.View
import app.common.debounceClick

/** Sets [action] as the click listener, ignoring clicks within [clickInterval] ms of the last. */
fun View.onClick(clickInterval: Long, action: (View) -> Unit) = debounceClick(clickInterval, this, action)
