/*
 * Calls the unlike endpoint for callId, and only on success posts BooleanEvent(false) to the view
 * model and emits an UnlikeEvent; a failed response produces neither.
 */
package app.call.action

import app.call.event.BooleanEvent
import app.events.UnlikeEvent
import app.scheduler.EventEmitter

internal class CallEndCoroutine(
    private val viewModel: CallViewModel,
    private val callId: Long
 ) {
     suspend fun run() {
         val response = viewModel.callStateApi.unlike(callId)
         response.let {
             if (it.isSuccess) {
                 viewModel.processState(BooleanEvent(false))
                 EventEmitter.emit(UnlikeEvent(callId))
             }
         }
     }
}
