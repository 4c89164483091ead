package app.events

/** Posted on EventEmitter by app/notification (heart poll answers). */
data class IntimacyRefreshEvent(val refresh: Boolean)
