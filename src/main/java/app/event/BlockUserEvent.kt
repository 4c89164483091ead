package app.event

import request.RequestBase

/**
 * Asks the video feed's view model to block the anchor [userId].
 */
data class BlockUserEvent(val userId: Long) : RequestBase()
