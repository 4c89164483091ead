package app.call

import app.call.list.UiState

/**
 * Emits [event] into the shared UI state flow.
 */
class UiEventWorker(
    private val event: UiState,
) {
    suspend fun run() {
        // emit may suspend the caller until progressFlow accepts the event.
        progressFlow.emit(event)
    }
}
