package app.call.list

/**
 * A UI state that answers a refresh of a list (RefreshSuccess).
 */
abstract class RefreshResult : BaseUiState()
