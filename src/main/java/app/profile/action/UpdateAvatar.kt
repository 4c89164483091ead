package app.profile.action

import java.io.File
import kotlin.jvm.internal.j_2

/**
 * Holds only the File reference; nothing here checks that it exists.
 */
data class UpdateAvatar(val avatarFile : File) : j_2()
