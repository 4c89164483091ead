/*
 * Mirrors the like action: it unlikes one user and, only on success, records an unliked state and
 * emits an unlike event.
 */
package app.feed

import app.result2.LikeResult
import app.scheduler.EventEmitter
import app.events.UnlikeEvent

class UnlikeUserAction(
    private val repository: AnchorDetailViewModel,
    private val userId: Long,
) {
    suspend operator fun invoke() {
        val settings = repository.settings.value
        val response = settings.unlikeUser(userId)
        if (!response.isSuccess) return
        repository.processState(LikeResult(false))
        EventEmitter.emit(UnlikeEvent(userId))
    }
}
