package e7

/**
 * Something that holds a list of values and can say whether it has settled (DataStoreBase's
 * merged list kind).
 */
interface ValueProvider {
    val isSettled: Boolean

    val values: List<*>
}
