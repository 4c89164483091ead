package state

import app.call.list.UiState

/**
 * States of the info-completion screens.
 */
abstract class InfoCompleteState : UiState
