package app.event

import request.RequestBase

/**
 * Asks the anchor page's view model to take back its like of the anchor [anchorId].
 */
data class UnfollowEvent(val anchorId: Long) : RequestBase()
