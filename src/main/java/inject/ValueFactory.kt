package inject

import binding.BindingType

/**
 * Provides a value, and says what kind of binding it is.
 */
interface ValueFactory {
    fun get(): Any

    fun getType(): BindingType
}
