/*
 * Forwards the status text and the call timeout unchanged in a StartCall event.
 */
package app.call.action

import app.call.event.StartCall

/**
 *  提示状态
 */
suspend fun CallViewModel.statusNotice(
    msg:  String,
    calltimeout: Int
) {
    sendEvent(
        StartCall(
            msg,
            calltimeout
        )
    )
}
