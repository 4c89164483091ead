package app.call.event

/**
 * The caller cancelled the invitation on channel, as seen by the caller's own invitation.
 */
data class CallbackCallerCancel2(val channel: String) : OperationEvent()
