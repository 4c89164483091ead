package app.call.event

/**
 * Ends a fake-video call on channel: played to the end (isPlayComplete) or cut short, with reason.
 */
data class FinishFakeVideo(val isPlayComplete: Boolean, val channel: String, val reason: String) : OperationEvent()
