package app.size

import app.call.util.LazyUtils

/**
 * The undefined dimension: the image keeps its original size on this axis.
 */
object OriginalSize : LazyUtils() {
    override fun toString(): String = "Dimension.Undefined"
}
