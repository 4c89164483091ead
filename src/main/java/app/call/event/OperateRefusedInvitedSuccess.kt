package app.call.event

/**
 * Refusing an incoming invitation succeeded on the server.
 */
object OperateRefusedInvitedSuccess : OperationEvent()
