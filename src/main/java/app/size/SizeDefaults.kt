package app.size

import app.call.util.LazyUtils

object SizeDefaults {
    /** The dimension left for the content to choose (the undefined dimension). */
    @JvmField
    val WRAP_CONTENT: LazyUtils = OriginalSize
}
