package app.call.list

/**
 * UI state: Whether the first page is loading.
 */
data class LoadingChanged(val loading: Boolean) : BaseUiState()
