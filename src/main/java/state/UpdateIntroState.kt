package state

/**
 * Profile-edit state: whether the server saved the new introduction.
 */
data class UpdateIntroState(val success: Boolean) : AlbumEvent()
