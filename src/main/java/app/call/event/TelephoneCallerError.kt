/*
 * ActionResult for a caller error; its code is an Int, unlike the String codes used elsewhere.
 */
package app.call.event

data class TelephoneCallerError(val code: Int, val error: String) : ActionResult()
