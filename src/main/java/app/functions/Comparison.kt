package app.functions

/** A one-argument listener (a picked value) whose result is not used. */
typealias Comparison<T> = (T) -> Unit
