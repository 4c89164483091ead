package imageload

/**
 * The parts an image loader is built from, each list in the order it is tried: interceptors,
 * mappers, keyers, fetchers and decoders.
 */
class ComponentLists(
    val interceptors: List<Any>,
    val mappers: List<Any>,
    val keyers: List<Any>,
    val fetchers: List<Any>,
    val decoders: List<Any>
)
