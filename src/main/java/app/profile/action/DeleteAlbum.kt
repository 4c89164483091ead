/*
 * An Action carrying one ProfileAlbum, which data class equality compares.
 */
package app.profile.action

import com.torletor.logic.http.response.profile.ProfileAlbum

data class DeleteAlbum(val album: ProfileAlbum) : Action()
