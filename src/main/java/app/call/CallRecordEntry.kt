package app.call

/**
 * One step of a call as the call screen records it (action text and the time in milliseconds), listed
 * in the finish_call event's user_behavior.
 */
data class CallRecordEntry(val action: String, val time: Long)
