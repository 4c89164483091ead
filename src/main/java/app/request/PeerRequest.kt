package app.request

/**
 * Asks the chat's view model (MessageDispatcher) to refresh what the screen shows for [peerId]; it
 * answers with NoneResult, on which the screen asks for the quick chat-up lines again.
 */
data class PeerRequest(val peerId: Long) : ViewModelScopes()
