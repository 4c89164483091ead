/*
 * Likes one user and, only on a successful response, records a liked state on the view model and
 * emits a like event.
 */
package app.feed

import app.result2.LikeResult
import app.scheduler.EventEmitter
import app.events.LikeEvent

class LikeUserAction(
    private val repository: AnchorDetailViewModel,
    private val userId: Long,
) {
    suspend operator fun invoke() {
        val settings = repository.settings.value
        val response = settings.likeUser(userId)
        if (!response.isSuccess) return
        repository.processState(LikeResult(true))
        EventEmitter.emit(LikeEvent(userId))
    }
}
