/*
 * Waits one second, then sends a FreeCallResult event carrying the mute flag given at
 * construction.
 */
package app.call

import app.call.event.FreeCallResult
import kotlinx.coroutines.delay

internal class MatchCallWorker(private val muteApplied: Boolean) {
    suspend fun run() {
        delay(1000)
        sendUiEvent(
            FreeCallResult(this.muteApplied)
        )
    }
}
