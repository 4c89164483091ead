package state

/**
 * Profile-edit state: whether the server saved the new name.
 */
data class UpdateNickNameState(val success: Boolean) : AlbumEvent()
