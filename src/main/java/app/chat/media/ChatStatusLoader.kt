/*
 * Reports the peer with the chat key through mediaUploader and emits a ReportUserResult carrying
 * the call's success.
 */
package app.chat.media

import actionresult.ReportUserResult

internal suspend fun ChatViewModel.ChatStatusLoader(peerId: Long, chatKey: String) {
    val result = mediaUploader.reportUser(peerId, chatKey)
    if (result.isSuccess) {
        emit(ReportUserResult(true))
    } else {
        emit(ReportUserResult(false))
    }
}
