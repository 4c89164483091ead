/*
 * OperationEvent for a caller cancel, carrying only the channel string.
 */
package app.call.event

data class CallbackCallerCancel(val channel: String) : OperationEvent()
