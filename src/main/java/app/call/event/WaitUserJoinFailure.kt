package app.call.event

/**
 * The peer did not join the channel in time; the call screen closes the call.
 */
data class WaitUserJoinFailure(val channelId: String) : CallEvent()
