package app.call.util

/**
 * One dimension of an image request size: a fixed pixel count (app.size.FixedSize) or the
 * WRAP_CONTENT default (app.size.SizeDefaults); the companion holds the lazy helpers R8 merged here.
 */
abstract class LazyUtils {

    companion object {
        @JvmStatic
        fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        @JvmStatic
        fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

        @JvmStatic
        fun <T> lazyOf(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        @JvmStatic
        fun <T> lazyValue(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
    }
}
