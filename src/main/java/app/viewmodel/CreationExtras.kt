package app.viewmodel

/**
 * Extra values handed to a view model factory, keyed by any object.
 */
abstract class CreationExtras {
    val map: MutableMap<Any, Any?> = LinkedHashMap()

    operator fun get(key: Any): Any? = map[key]
}
