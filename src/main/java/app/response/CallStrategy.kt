/*
 * Carries an optional CallStrategyData as one kind of ApiResult.
 */
package app.response

import com.torletor.logic.http.response.call.CallStrategyData

data class CallStrategy (
val callStrategyData: CallStrategyData?) : ApiResult()
{

}
