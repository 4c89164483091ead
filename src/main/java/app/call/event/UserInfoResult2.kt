package app.call.event

import com.torletor.logic.http.response.user.UserDetail

/**
 * The peer's details, loaded for the call screen.
 */
data class UserInfoResult2(val userDetail: UserDetail) : CallEvent()
