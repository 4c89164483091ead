package app.call.event

/**
 * The server ended the user's part in the channel; the call screen closes the call.
 */
data class ServerKick(val channelId: String) : CallEvent()
