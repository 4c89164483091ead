package app.call.list

/**
 * 加载更多成功
 */
data class LoadMoreSuccess(val data: List<*>?) : BaseUiState()
