/*
 * Carries an optional CountDownData as one kind of ApiResult.
 */
package app.response

import com.torletor.logic.http.response.profile.CountDownData

data class CountDownTime (
val countDownData: CountDownData?) : ApiResult()
{

}
