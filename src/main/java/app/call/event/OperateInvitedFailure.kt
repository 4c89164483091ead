/*
 * ActionResult for a failed invite; its code is a String, unlike TelephoneCallerError's Int.
 */
package app.call.event

data class OperateInvitedFailure(val code: String, val error: String) : ActionResult()
