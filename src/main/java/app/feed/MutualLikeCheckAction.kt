/*
 * Likes the target user; on success it emits a like event, then a mutual-like event only if the
 * response flags the like as mutual.
 */
package app.feed

import app.scheduler.EventEmitter
import app.event.UserTarget
import app.events.LikeEvent
import app.events.MutualLikeEvent

class MutualLikeCheckAction(
    private val repository: FeedViewModel,
    private val target: UserTarget,
) {
    suspend operator fun invoke() {
        val response = repository.settings.value.likeUser(target.id)
        if (response.isSuccess) {
            EventEmitter.emit(LikeEvent(target.id))
            // Null data counts as not mutual.
            val isMutual = response.data?.isMutualLike ?: false
            if (isMutual) {
                EventEmitter.emit(MutualLikeEvent(target.id))
            }
        }
    }
}
