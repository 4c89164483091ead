package state

/**
 * Profile-edit state: whether the server saved the new gender.
 */
data class UpdateGenderState(val success: Boolean) : AlbumEvent()
