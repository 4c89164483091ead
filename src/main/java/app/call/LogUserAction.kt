/*
 * Value that pairs a user action name with a time; equality compares both fields.
 */
package app.call

data class LogUserAction(val action: String, val time: Long)
