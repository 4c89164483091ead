package app.call.list

import action.ActionType

/**
 * 刷新
 * */
data class Refresh(val param: Any?) : ActionType()
