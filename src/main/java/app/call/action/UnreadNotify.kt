/*
 * Sends a JoinChannelFailure that carries the unread count as text, for example "3", together with
 * msg.
 */
package app.call.action

import app.call.event.JoinChannelFailure

suspend fun CallViewModel.notifyUnread(unread: Int, msg: String) {
    sendEvent(
        JoinChannelFailure(
            unread.toString(),
            msg
        )
    )
}
