package app.events

/**
 * The user took back the like of the anchor [anchorId].
 */
data class UnlikeEvent(@JvmField val anchorId: Long) : LikeBehaviorEvent()
