package app.call.list

/**
 * UI state: Whether a further page is loading.
 */
data class LoadMoreLoadingChanged(val loading: Boolean) : BaseUiState()
