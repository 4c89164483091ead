package app.call.event

/**
 * The call on channelId has started with the remote user uid; the call screen shows the remote video and
 * starts the call timer.
 */
data class StartCall(val channelId: String, val uid: Int) : CallEvent()
