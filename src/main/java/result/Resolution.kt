package result

/**
 * How a binding was resolved; DEFAULT means none was found and the default applies.
 */
class Resolution private constructor(val name: String) {
    companion object {
        @JvmField
        val DEFAULT = Resolution("DEFAULT")
    }
}
