package app.call.list

/**
 * UI state: Whether a pull-to-refresh is running.
 */
data class RefreshingChanged(val refreshing: Boolean) : BaseUiState()
