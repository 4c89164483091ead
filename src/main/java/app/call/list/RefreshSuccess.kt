/*
 * Result of a refresh that succeeded, carrying a list that may be null.
 */
package app.call.list

data class RefreshSuccess(@JvmField val data: List<*>?) : RefreshResult()
