package app.call.list

/**
 * UI state: Whether the list may load more pages.
 */
data class LoadMoreEnabledChanged(val enabled: Boolean) : BaseUiState()
