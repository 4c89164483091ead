package permission

import android.Manifest

/** Runtime permissions a screen asks for. */
object PermissionProviders {
    /** A video call's: camera and microphone. */
    val callPermissions: () -> Array<String> = { arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) }
}
