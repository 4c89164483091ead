package app.callback2

/**
 * Told when a rewarded video has been watched to its reward (see AdLoader.showRewardVideo).
 */
fun interface AudioCompletionListener {
    fun onCompletion()
}
