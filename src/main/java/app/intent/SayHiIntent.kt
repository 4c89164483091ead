package app.intent

import intent.CallIntent

/**
 * Asks the feed's view model to say hi to the user [userId].
 */
data class SayHiIntent(val userId: Long) : CallIntent()
