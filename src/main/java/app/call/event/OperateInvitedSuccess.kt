/*
 * ActionResult for a successful invite, giving the callee's Long id, the channel and the token.
 */
package app.call.event

data class OperateInvitedSuccess(val callee: Long, val channel: String, val token: String) : ActionResult()
