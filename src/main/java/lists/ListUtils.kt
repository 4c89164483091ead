package lists

import java.util.Collections

object ListUtils {
    /** A copy of [list] that can't be changed. */
    @JvmStatic
    fun <T> toImmutableList(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
