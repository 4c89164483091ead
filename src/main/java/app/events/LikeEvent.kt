package app.events

/**
 * The user liked the anchor [anchorId].
 */
data class LikeEvent(@JvmField val anchorId: Long) : LikeBehaviorEvent()
