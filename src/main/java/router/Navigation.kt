package router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the ARouter route [path] with [extras]; from the application context when [context] is
 * null.
 */
fun navigate(path: String, extras: Bundle? = null, context: Context? = null): Any? {
    return ARouter.getInstance().build(path).with(extras).navigation(context)
}

/** Opens the route [path] from [context], with the launch [uri] and [extras] passed on. */
fun navigateFrom(context: Context, path: String, uri: Uri? = null, extras: Bundle? = null): Any? {
    val postcard = ARouter.getInstance().build(path).with(extras)
    if (uri != null) {
        postcard.uri = uri
    }
    return postcard.navigation(context)
}
