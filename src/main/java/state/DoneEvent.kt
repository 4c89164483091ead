package state

/**
 * Info-complete state sent once the picked answer is saved.
 */
object DoneEvent : InfoCompleteState()
