package support

/**
 * A read-only set of options, each with a priority type and a value.
 */
interface BlockUserAction {
    fun keys(): Set<OptionKey>
    fun typeOf(key: OptionKey): Int
    fun valueOf(key: OptionKey): Any?
}
