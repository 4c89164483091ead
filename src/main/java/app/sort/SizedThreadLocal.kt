package app.sort

/**
 * A ThreadLocal whose first value on each thread depends on kind: 8 gives a new java.util.Random,
 * as RandomSource asks.
 */
class SizedThreadLocal(val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = when (kind) {
        else -> java.util.Random()
    }
}
