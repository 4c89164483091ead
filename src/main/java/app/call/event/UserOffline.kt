package app.call.event

/**
 * The peer left the channel; the call screen closes the call.
 */
data class UserOffline(val channelId: String) : CallEvent()
