package state

import app.call.list.UiState

/**
 * Events of the black list screen (app.blacklist.BlackListViewModel).
 */
abstract class BlackUserEvent : UiState
