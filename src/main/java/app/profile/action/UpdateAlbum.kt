/*
 * An Action carrying a File plus a flag saying whether it is video.
 */
package app.profile.action

import java.io.File

data class UpdateAlbum(val file: File, val isVideo : Boolean) : Action()
