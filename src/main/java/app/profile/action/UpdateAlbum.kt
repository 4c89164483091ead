package app.profile.action

import java.io.File
import kotlin.jvm.internal.j_2

/**
 * The isVideo flag travels with the file; nothing here reads the file.
 */
data class UpdateAlbum(val isVideo : Boolean, val file: File) : j_2()
