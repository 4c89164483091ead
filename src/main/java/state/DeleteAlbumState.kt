/*
 * An AlbumEvent subtype for a deleted album; the album may be null.
 */
package state

import com.torletor.logic.http.response.profile.ProfileAlbum

data class DeleteAlbumState(val album: ProfileAlbum?) : AlbumEvent()
