/*
 * Wraps a UserDetail response as a QueryResult event for user queries.
 */
package app.call.event

import com.torletor.logic.http.response.user.UserDetail

data class UserInfoResult(val userDetail: UserDetail) : QueryResult()
