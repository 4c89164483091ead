package app.rtc

/** What RtcManager tells a registered call view model about the call's RTC channel. */
interface RtcEventListener {
    fun onJoinChannelSuccess(channel: String, uid: Int) {}
    fun onUserJoined(uid: Int) {}
    fun onUserOffline(uid: Int, reason: Int) {}
    fun onError(err: Int) {}
}
