/*
 * Snapshots an option set into insertion-ordered maps that it never changes; typeOf and valueOf
 * throw IllegalArgumentException for a key it lacks instead of returning null.
 */
package support

/**
 * A frozen copy of an OptionsBuilder's entries.
 */
class ImmutableOptions private constructor(
    private val types: Map<OptionKey, Int>,
    private val values: Map<OptionKey, Any?>
) : BlockUserAction {

    override fun keys(): Set<OptionKey> = types.keys
    override fun typeOf(key: OptionKey): Int = types[key] ?: throw IllegalArgumentException("Option does not exist: $key")
    override fun valueOf(key: OptionKey): Any? {
        // Checks containsKey rather than the value, so a key stored with null returns null while
        // an absent key throws.
        if (!values.containsKey(key)) throw IllegalArgumentException("Option does not exist: $key")
        return values[key]
    }

    companion object {
        @JvmField
        val EMPTY = ImmutableOptions(emptyMap(), emptyMap())

        @JvmStatic
        fun build(builder: OptionsBuilder): ImmutableOptions {
            // LinkedHashMap keeps the builder's key order in keys().
            val types = LinkedHashMap<OptionKey, Int>()
            val values = LinkedHashMap<OptionKey, Any?>()
            for (key in builder.keys()) {
                types[key] = builder.typeOf(key)
                values[key] = builder.valueOf(key)
            }
            return ImmutableOptions(types, values)
        }
    }
}
