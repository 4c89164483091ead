/*
 * Emits the shared NoneResult instance, with no request or payload.
 */
package app.chat.media

import actionresult.NoneResult

internal suspend fun ChatViewModel.RefreshTrigger() {
    emit(NoneResult.INSTANCE)
}
