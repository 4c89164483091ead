package app.intent

import call.CallIntent

/**
 * Asks the feed's view model to unlock the item [id].
 */
data class UnlockIntent(val id: Long) : CallIntent()
