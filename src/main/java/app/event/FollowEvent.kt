package app.event

import request.RequestBase

/**
 * Asks the anchor page's view model to like (follow) the anchor [anchorId].
 */
data class FollowEvent(val anchorId: Long) : RequestBase()
