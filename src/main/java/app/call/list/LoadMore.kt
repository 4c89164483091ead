package app.call.list

import action.ActionType

/**
 * 加载更多
 */
data class LoadMore(val param: Any?) : ActionType()
