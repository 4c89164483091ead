package app.profile.action

import com.torletor.logic.http.response.profile.ProfileAlbum
import kotlin.jvm.internal.j_2

/**
 * Carries the ProfileAlbum to delete; equality compares the album value.
 */
data class DeleteAlbum(val album: ProfileAlbum) : j_2()
