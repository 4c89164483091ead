/*
 * Reports the view model's elapsedSeconds as a CallDurationEvent.
 */
package app.call.action

import app.call.event.CallDurationEvent

suspend fun CallViewModel.updateReadState() {
    sendEvent(
        CallDurationEvent(
            elapsedSeconds
        )
    )
}
