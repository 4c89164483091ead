/*
 * OperationEvent for a failed accept, with a String code and error text.
 */
package app.call.event

data class OperateAcceptInvitedFailure(val code: String, val error: String) : OperationEvent()
