package app.navigation

import android.content.Context
import android.content.Intent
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

    /** Starts [page] with the intent [flags] (e.g. a new task that clears the old one). */
    @JvmStatic
    fun startActivity(context: Context, page: Class<*>, flags: Int) {
        context.startActivity(Intent(context, page).addFlags(flags))
    }
}
