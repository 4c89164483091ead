/*
 * OperationEvent for a successful accept, pairing the channel with its token.
 */
package app.call.event

data class OperateAcceptInvitedSuccess(val channel: String, val token: String) : OperationEvent()
