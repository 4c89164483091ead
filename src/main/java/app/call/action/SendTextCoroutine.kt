package app.call.action

import app.call.event.UserOffline

/**
 * 将 UserOffline 事件交给 processState 处理
 */
suspend fun CallViewModel.sendText(text: String) {
    // The text is wrapped in a UserOffline event, so sending text goes through the same state
    // handling as that event.
    processState(UserOffline(text))
}
