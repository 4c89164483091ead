package callback

/**
 * A one-argument callback (an item, a permission name, an event) whose result is not used.
 */
typealias Callback = (Any?) -> Unit
