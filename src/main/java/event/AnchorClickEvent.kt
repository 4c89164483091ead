package event

import intent.CallIntent

/**
 * The user opened the anchor [id] from the feed; sent to FeedViewModel.handleAction before the
 * detail page opens.
 */
data class AnchorClickEvent(val id: Long) : CallIntent()
