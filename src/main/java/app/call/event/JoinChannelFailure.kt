package app.call.event

/**
 * Joining the call's channel failed; the call screen leaves the channel and closes the call.
 */
data class JoinChannelFailure(val channelId: String, val reason: String) : CallEvent()
