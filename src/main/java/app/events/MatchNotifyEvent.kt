package app.events

/** Posted on EventEmitter by app/notification (heart poll answers). */
data class MatchNotifyEvent(val id: Long)
