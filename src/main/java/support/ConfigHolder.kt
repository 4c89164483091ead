package support

/**
 * Holds a set of options that helpers.RouterHelper reads and writes.
 */
interface ConfigHolder {
    fun options(): OptionsBuilder
}
