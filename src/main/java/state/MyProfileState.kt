/*
 * An AlbumEvent subtype that carries a ProfileDetail, which may be null.
 */
package state

import com.torletor.logic.http.response.profile.ProfileDetail

data class MyProfileState(val profile: ProfileDetail?) : AlbumEvent()
