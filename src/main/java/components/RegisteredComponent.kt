package components

/**
 * One component a registrar hands out: its name, what it provides and needs, and its factory.
 */
class RegisteredComponent(
    val name: String?,
    val providedInterfaces: Set<*>,
    val dependencies: Set<*>,
    val instantiation: Int,
    val type: Int,
    val factory: Any?,
    val publishedEvents: Set<*>
)
