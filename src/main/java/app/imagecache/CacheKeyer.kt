package app.imagecache

import app.imagerequest.RequestContext

/**
 * Turns a request's data into the key its image is cached under.
 */
interface CacheKeyer {
    fun cacheKey(data: Any, requestContext: RequestContext): String
}
