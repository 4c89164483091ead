/*
 * Reports a callback failure as a JoinChannelFailure event, with a null message turned into an
 * empty string.
 */
package app.call.action

import app.call.event.JoinChannelFailure

/**
 * 回调 失败
 */
suspend fun CallViewModel.callbackFailure(msg: String?) {
    sendEvent(JoinChannelFailure("回调失败", msg ?: ""))
}
