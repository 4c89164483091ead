package app.call.list

/**
 * 加载成功
 */
data class LoadingSuccess(val data: List<*>?) : BaseUiState()
