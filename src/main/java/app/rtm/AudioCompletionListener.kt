package app.rtm

/**
 * What the RTM connection events reach (see CallbackDispatcher): the registered IM handler is told
 * onCompletion, and the IM status listeners onNotify or invalidate.
 */
interface AudioCompletionListener {
    fun onNotify()
    fun invalidate()
    fun onCompletion()
}
