package binding

/**
 * The kind of value a factory provides.
 */
class BindingType(val name: String)
