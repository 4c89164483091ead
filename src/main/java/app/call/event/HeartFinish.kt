/*
 * CallEvent for a heart finish, carrying only the channel string.
 */
package app.call.event

data class HeartFinish(val channel: String) : CallEvent()
