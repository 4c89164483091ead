/*
 * An AlbumEvent subtype for an updated album; the album may be null.
 */
package state

import com.torletor.logic.http.response.profile.ProfileAlbum

data class UpdateAlbumState(val album: ProfileAlbum?) : AlbumEvent()
