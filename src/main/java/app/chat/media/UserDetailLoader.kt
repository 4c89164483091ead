/*
 * Fetches a user's detail from messageRepo and emits it as AnchorInfo when the data is non-null.
 */
package app.chat.media

import actionresult.AnchorInfo

internal suspend fun ChatViewModel.UserDetailLoader(userId: Long) {
    val response = messageRepo.getUserDetail(userId)
    response.data?.let { emit(AnchorInfo(it)) }
}
