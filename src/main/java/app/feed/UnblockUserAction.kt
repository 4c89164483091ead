/*
 * Asks the user API to unblock event.userId and, only on a successful response, broadcasts an
 * UnlikeEvent carrying that id.
 */
package app.feed

import app.events.UnlikeEvent
import app.event.UnblockUserEvent as UnblockUserIntent
import app.scheduler.EventEmitter

class UnblockUserAction(private val viewModel: VideoListViewModel, private val event: UnblockUserIntent) {

    suspend fun run() {
        val resp = viewModel.userApi.value.unblockUser(event.userId)
        if (resp.isSuccess) {
            EventEmitter.emit(UnlikeEvent(event.userId))
        }
    }
}
