package app.callback

/** A click callback of a list: the position and the item (or view) clicked. */
typealias Comparison<T, U> = (T, U) -> Unit
