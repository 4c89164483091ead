package state

import app.call.list.UiState

/**
 * States of the profile-edit screen (app.blacklist.EditPresenter).
 */
abstract class AlbumEvent : UiState
