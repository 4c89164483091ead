/*
 * An Action carrying the avatar File; the file itself is not checked here.
 */
package app.profile.action

import java.io.File

data class UpdateAvatar(val avatarFile : File) : Action()
