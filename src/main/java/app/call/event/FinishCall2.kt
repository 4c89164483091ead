package app.call.event

/**
 * Ends a real call on channel (FinishCall is the fake-video one).
 */
data class FinishCall2(val channel: String, val reason: String) : OperationEvent()
