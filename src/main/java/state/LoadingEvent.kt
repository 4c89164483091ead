package state

/**
 * Info-complete state that opens (true) or closes (false) the loading dialog.
 */
data class LoadingEvent(val loading: Boolean) : InfoCompleteState()
