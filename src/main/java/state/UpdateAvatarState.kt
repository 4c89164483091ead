package state

/**
 * Profile-edit state: whether the server saved the new avatar.
 */
data class UpdateAvatarState(val success: Boolean) : AlbumEvent()
