/*
 * Stores values in one map under typed keys; get casts without a check, so the key's type
 * parameter is the only type check.
 */
package support

/**
 * Typed values by key; helpers.RouterHelper reads its int values.
 */
open class CallStatusRepository {
    /**
     * A plain class, so keys match by instance: a second Key("int") misses values stored under the
     * first.
     */
    class Key<T>(val name: String)

    private val values = HashMap<Key<*>, Any?>()

    fun <T> put(key: Key<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: Key<T>): T? = values[key] as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(key: Key<T>, default: T): T? =
        if (values.containsKey(key)) values[key] as T? else default

    companion object {
        @JvmField val KEY_INT_OR_NEGATIVE = Key<Int>("intOrNegative")
        @JvmField val KEY_INT = Key<Int>("int")
        @JvmField val KEY_INT_OR_ZERO = Key<Int>("intOrZero")
    }
}
