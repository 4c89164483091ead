/*
 * OperationEvent carrying only a reason string, with no channel attached.
 */
package app.call.event

data class FinishCommunication(val reason: String) : OperationEvent()
