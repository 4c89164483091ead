/*
 * Holds options in two insertion-ordered maps that put keeps in step, plus listeners that only set
 * notifies; from copies another option set's entries through put.
 */
package support

import com.applovin.impl.mediation.debugger.ui.events.DispatchTask

/**
 * A mutable set of options; a later put of the same key replaces the earlier one.
 */
class OptionsBuilder private constructor() : BlockUserAction {
    private val types = LinkedHashMap<OptionKey, Int>()
    private val values = LinkedHashMap<OptionKey, Any?>()
    private val listeners = ArrayList<DispatchTask>()

    override fun keys(): Set<OptionKey> = types.keys
    override fun typeOf(key: OptionKey): Int = types[key] ?: throw IllegalArgumentException("Option does not exist: $key")
    /**
     * Unlike typeOf, an absent key gives null here, the same result as a key stored with null.
     */
    override fun valueOf(key: OptionKey): Any? = values[key]

    fun put(key: OptionKey, type: Int, value: Any?) {
        types[key] = type
        values[key] = value
    }

    fun contains(key: OptionKey?): Boolean = types.containsKey(key)

    fun get(key: OptionKey?): Any? = values[key]

    /** Sets the value under the key's current type (0 if new) and returns the previous value. */
    fun set(key: OptionKey?, value: Any?): Any? {
        // Throws NullPointerException on a null key before anything changes.
        key!!
        val old = values[key]
        // A new key gets type 0, and an existing key keeps its type, so type 3 stays 3.
        put(key, types[key] ?: 0, value)
        // Iterates over a copy, so a listener may add or remove listeners during the callback.
        for (l in listeners.toList()) l.onOptionChanged(key, value)
        return old
    }

    fun addListener(listener: DispatchTask) {
        listeners.add(listener)
    }

    fun removeListener(listener: DispatchTask?) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        fun create(): OptionsBuilder = OptionsBuilder()

        @JvmStatic
        fun from(source: BlockUserAction): OptionsBuilder {
            val b = OptionsBuilder()
            for (key in source.keys()) b.put(key, source.typeOf(key), source.valueOf(key))
            return b
        }
    }
}
