/*
 * ApiResult variant holding a Profile, which here is never null.
 */
package app.response

import com.torletor.logic.http.response.profile.Profile

data class UpdatePersonInfo (
val info: Profile) : ApiResult()
{

}
