package l7

/** One value of a ValueProvider's list; DataStoreBase asks only whether it is empty. */
interface ValueItem {
    fun isEmpty(): Boolean
}
