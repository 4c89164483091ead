/*
 * OperationEvent for a failed refusal, with a String code and error text.
 */
package app.call.event

data class OperateRefusedInvitedFailure(val code: String, val error: String) : OperationEvent()
