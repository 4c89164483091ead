package app.call.list

import action.ActionType

/**加载*/
data class Loading(val param: Any? = null) : ActionType()
