package support

/**
 * Options that DiagnosticHelpers reads: each option is a key with the value set for it, or the
 * caller's default.
 */
class Settings2 {
    private val values = HashMap<String, Any?>()

    fun setOption(key: String, value: Any?) {
        values[key] = value
    }

    fun getOption(key: String, default: Any?): Any? = values[key] ?: default

    companion object {
        const val intOption = "int"
        const val booleanOption = "boolean"
    }
}
