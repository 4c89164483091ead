package reader

/**
 * Reads typed values by tag; an absent value reads as null.
 */
interface ValueReader {
    fun readBoolean(tag: Int): Boolean?
}
