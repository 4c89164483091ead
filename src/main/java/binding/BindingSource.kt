package binding

import result.Binding
import result.Resolution

/**
 * Looks up bindings by key and class; app.call.util.CallHelper answers none.
 */
interface BindingSource {
    fun findBinding(key: BindingKey, clazz: Class<*>): Binding?

    fun resolveBinding(key: BindingKey, clazz: Class<*>): Resolution
}
