/*
 * Passes on a Msg as ReceiveMsg only if it has a message and its channel is this chat room.
 */
package app.call.action

import app.call.event.ReceiveMsg
import com.torletor.im.bean.Msg

suspend fun CallViewModel.routeMessage(msg: Msg) {
    if (msg.message != null && msg.channel == chatRoomId) {
        sendEvent(ReceiveMsg(msg))
    }
}
