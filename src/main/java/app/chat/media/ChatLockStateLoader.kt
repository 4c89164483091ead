/*
 * Blocks the target through mediaUploader and emits a BlockUserResult whose flag copies the call's
 * isSuccess.
 */
package app.chat.media

import actionresult.BlockUserResult
import app.feed.blockUser

internal suspend fun ChatViewModel.ChatLockStateLoader(targetId: Long) {
    val result = mediaUploader.blockUser(targetId)
    if (result.isSuccess) {
        emit(BlockUserResult(true))
    } else {
        emit(BlockUserResult(false))
    }
}
