package action

import request.RequestBase

/** Asks the anchor page's view model to load the detail of the anchor [anchorId]. */
data class LoadAnchorDetail(val anchorId: Long) : RequestBase()
