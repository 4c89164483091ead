package app.sort

/**
 * A ThreadLocal that gives each thread its own java.util.Random, as RandomSource asks (kind 8).
 */
class SizedThreadLocal(val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = java.util.Random()
}
