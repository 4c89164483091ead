package app.call.event

/**
 * Cancelling the user's invitation failed on the server.
 */
data class OperateCancelInvitedFailure(val code: String, val error: String) : OperationEvent()
