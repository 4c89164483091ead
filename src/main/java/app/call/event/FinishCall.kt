/*
 * OperationEvent pairing a channel with the reason string for finishing a call.
 */
package app.call.event

data class FinishCall(val channel: String, val reason: String): OperationEvent()
