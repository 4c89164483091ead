/*
 * CallEvent reporting a failed finish on a channel, with error text.
 */
package app.call.event

data class FinishCallFailure(val channel: String, val error: String) : CallEvent()
