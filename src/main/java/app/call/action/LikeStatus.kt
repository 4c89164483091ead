/*
 * Fetches a user's detail and sends it, followed by that user's like flag.
 */
package app.call.action

import app.call.event.BooleanEvent
import app.call.event.UserInfoResult2
import com.torletor.logic.http.response.user.UserDetail

/**
 *  检查是否关注
 */
suspend fun CallViewModel.likeStatus(userId: Long) {
    val userinfo =
        callApi.getUserDetail(userId).data as UserDetail? ?: return
    sendEvent(UserInfoResult2(userinfo))
    sendEvent(BooleanEvent(userinfo.isLike))
}
