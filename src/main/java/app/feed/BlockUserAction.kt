/*
 * Asks the user API to block event.userId and, only when the response succeeds, broadcasts a
 * LikeEvent carrying that id.
 */
package app.feed

import app.events.LikeEvent
import app.event.BlockUserEvent as BlockUserIntent
import app.scheduler.EventEmitter

class BlockUserAction(private val viewModel: VideoListViewModel, private val event: BlockUserIntent) {

    suspend fun run() {
        val resp = viewModel.userApi.value.blockUser(event.userId)
        if (resp.isSuccess) {
            EventEmitter.emit(LikeEvent(event.userId))
        }
    }
}
