/*
 * Hands out one shared BindingType named "default" on every call.
 */
package types

import binding.BindingType

object BindingTypes {
    private val DEFAULT = BindingType("default")

    @JvmStatic
    fun defaultType(): BindingType = DEFAULT
}
