package app.events

/**
 * A like of the user [uid] turned mutual; the feed opens the match-success screen for it.
 */
data class MutualLikeEvent(@JvmField val uid: Long)
