package state

/**
 * Profile-edit state that opens (true) or closes (false) the loading dialog around an upload.
 */
data class LoadingState(val loading: Boolean) : AlbumEvent()
