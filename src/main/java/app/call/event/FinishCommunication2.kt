package app.call.event

/**
 * Ends a call that is still dialing because the remote side ended it (FinishCommunication is the local side).
 */
data class FinishCommunication2(val reason: String) : OperationEvent()
