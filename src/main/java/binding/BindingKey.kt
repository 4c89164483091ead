package binding

/**
 * Names one binding that a BindingSource is asked for.
 */
class BindingKey(val name: String)
