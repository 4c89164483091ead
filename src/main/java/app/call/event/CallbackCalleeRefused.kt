package app.call.event

/**
 * The callee refused the invitation on channel, as seen by the caller's own invitation.
 */
data class CallbackCalleeRefused(val channel: String) : OperationEvent()
