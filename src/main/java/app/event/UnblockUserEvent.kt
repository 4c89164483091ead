package app.event

import request.RequestBase

/**
 * Asks the video feed's view model to unblock the anchor [userId].
 */
data class UnblockUserEvent(val userId: Long) : RequestBase()
