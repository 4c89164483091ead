package app.call.event

/**
 * A match call waited its set time on channelId without an answer; the call screen closes it.
 */
data class MatchWaitTimeArrive(val channelId: String) : InviteEvent
