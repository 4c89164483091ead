package app.call.event

/** Shows or hides the ringing screen's pick-up and decline row. */
data class ActionVisibilityEvent(val show: Boolean) : ActionResult()
