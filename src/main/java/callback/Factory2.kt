package callback

/**
 * A callback without arguments (a dialog button's action).
 */
typealias Factory2 = () -> Unit
