package app.state

/**
 * A message for the user, shown as a toast.
 */
data class ToastEvent(val message: String) : StatusEvent()
