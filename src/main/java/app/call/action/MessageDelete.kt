/*
 * Sends a like request for the id, and only a successful result yields a true BooleanEvent and a
 * global LikeEvent.
 */
package app.call.action

import app.call.event.BooleanEvent
import app.scheduler.EventEmitter
import app.events.LikeEvent

/**
 * 请求成功后更新喜欢状态并广播
 */
suspend fun CallViewModel.deleteMessage(msgId: Long) {
    val result = callStateApi.like(msgId)
    if (!result.isSuccess) {
        return
    }
    sendEvent(BooleanEvent(true))
    EventEmitter.emit(LikeEvent(msgId))
}
