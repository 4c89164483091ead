package app.events

/** Posted on EventEmitter by app/notification (heart poll answers). */
data class LikedNotifyEvent(val id: Long)
