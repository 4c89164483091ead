/*
 * Wraps a message in a ServerKick event and sends it to the view model.
 */
package app.call.action

import app.call.event.ServerKick

/**
 *  错误提示
 */
suspend fun CallViewModel.errorNotice(msg: String) {
    sendEvent(ServerKick(msg))
}
