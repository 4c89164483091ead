package app.pay

import app.call.list.UiState
import app.chat.handler.ConversationRepository

/** A store page whose customer-service button CustomerFlagLoader loads: its config requests and its state handler. */
interface CustomerFlagLoaderOwner {
    val state: ConversationRepository

    fun updateState(state: UiState)
}
