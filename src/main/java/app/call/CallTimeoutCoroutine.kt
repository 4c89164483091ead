/*
 * Waits 15 seconds, then sends a `TimeoutEvent` carrying `!isReceive` and `rtmResult`. If the
 * coroutine is cancelled earlier, no event is sent.
 */
package app.call

import app.call2.CallStateEvent as TimeoutEvent
import com.torletor.call.CallActivity
import kotlinx.coroutines.delay

/**
 * 等待 15 秒后发出呼叫超时事件
 */
suspend fun CallActivity.CallTimeoutCoroutine(rtmResult: String) {
    delay(15000L)
    processIntent(TimeoutEvent(!isReceive, rtmResult))
}
