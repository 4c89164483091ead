package app.navigation

import android.os.Bundle

/**
 * Opens a route by its ARouter path (router.navigate); [flags] is the mask the callers pass after
 * the extras and is not used.
 */
object NavigationRouter {
    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, extras: Bundle? = null, flags: Int = 0): Any? {
        return router.navigate(path, extras, null)
    }
}
