/*
 * CallEvent reporting a successful finish on a channel, with its reason.
 */
package app.call.event

data class FinishCallSuccess(val channel: String, val reason: String) : CallEvent()
