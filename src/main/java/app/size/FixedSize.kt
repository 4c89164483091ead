package app.size

import app.call.util.LazyUtils

/**
 * A dimension of a fixed number of pixels.
 */
data class FixedSize(val px: Int) : LazyUtils() {
    override fun toString(): String = px.toString()
}
