package state

/**
 * Profile-edit state: whether the server saved the new age.
 */
data class UpdateAgeState(val success: Boolean) : AlbumEvent()
