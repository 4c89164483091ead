/*
 * OperationEvent for a callee refusal, carrying only the channel string.
 */
package app.call.event

data class CallbackCalleeRefuse(val channel: String) : OperationEvent()
