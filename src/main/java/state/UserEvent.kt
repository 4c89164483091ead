package state

import app.call.list.UiState

/**
 * Events of the mine tab: the user's profile and the global config.
 */
abstract class UserEvent : UiState
