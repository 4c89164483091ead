package result

/**
 * A binding found for a key: the value it provides.
 */
class Binding(val value: Any?)
