package state

/**
 * Profile-edit state: whether the server saved the new height.
 */
data class UpdateHeightState(val success: Boolean) : AlbumEvent()
