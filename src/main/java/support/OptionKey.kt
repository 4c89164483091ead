/*
 * Names an option; as a data class, equal ids make equal keys.
 */
package support

data class OptionKey(val id: String)
