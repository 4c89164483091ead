package components

import com.google.firebase.components.ComponentRegistrar

/**
 * Rewrites the components of a registrar before they are registered.
 */
interface RegistrarProcessor {
    fun processRegistrar(registrar: ComponentRegistrar): MutableList<*>
}
