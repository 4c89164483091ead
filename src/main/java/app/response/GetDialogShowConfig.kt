/*
 * Carries two nullable flags for the new-user and VIP pops as an ApiResult.
 */
package app.response

data class GetDialogShowConfig(
    val  isShowNewUserPop: Boolean?,
    val isShowVipPop : Boolean?

) : ApiResult(){}
