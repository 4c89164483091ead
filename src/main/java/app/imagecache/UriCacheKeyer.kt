/*
 * Builds image cache keys from a Uri, appending the night-mode bits of the current configuration
 * for android.resource URIs, so day and night variants of one resource get separate keys.
 */
package app.imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imagerequest.RequestContext

class UriCacheKeyer : CacheKeyer {
    override fun cacheKey(data: Any, requestContext: RequestContext): String {
        // Any data that is not a Uri throws ClassCastException here.
        val uri = data as Uri

        // We only need to handle night mode for Android resources.
        return when (uri.scheme) {
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                val configuration = requestContext.context.resources.configuration
                "$uri-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
            }
            else -> uri.toString()
        }
    }
}
