package app.intent

import intent.CallIntent

/**
 * Asks the feed's view model to unlock the item [id].
 */
data class UnlockIntent(val id: Long) : CallIntent()
