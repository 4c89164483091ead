/*
 * An InfoCompleteState subtype that carries a non-null error message string.
 */
package state

data class Error(val msg: String) : InfoCompleteState()
