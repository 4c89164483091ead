package app.event

import request.RequestBase

/**
 * Asks the anchor page's view model to block the anchor [anchorId].
 */
data class BlockEvent(val anchorId: Long) : RequestBase()
