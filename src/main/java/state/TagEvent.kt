package state

import app.call.list.UiState

/**
 * Events of the tag screen (TagActivity): the tag list to pick from.
 */
abstract class TagEvent : UiState
