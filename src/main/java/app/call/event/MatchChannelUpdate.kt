package app.call.event

/** The match call moved to another channel. */
data class MatchChannelUpdate(val channelId: String) : ActionResult()
