package app.permission

import callback.Callback

/** Permission results that need no answer. */
object PermissionCallbacks {
    val DEFAULT_CALLBACK: Callback = { }
}
