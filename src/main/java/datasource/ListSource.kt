package datasource

/**
 * A list of items that an adapter shows, known by its size.
 */
interface ListSource {
    fun size(): Int
}
