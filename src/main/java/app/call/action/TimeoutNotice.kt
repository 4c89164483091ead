/*
 * Waits, then sends WaitUserJoinFailure, with a null message turned into an empty string.
 */
package app.call.action

import app.call.event.WaitUserJoinFailure
import kotlinx.coroutines.delay

/**
 *  等待 20 秒后发出等待加入失败事件
 */
suspend fun CallViewModel.timeoutNotice(msg: String?): Unit {
    // If the coroutine is cancelled during this wait, no event is sent.
    delay(20000)
    sendEvent(WaitUserJoinFailure(msg ?: ""))
}
