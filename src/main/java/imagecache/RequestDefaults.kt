package imagecache

/**
 * The options every image request of a loader starts from, unless the request sets its own.
 */
class RequestDefaults(
    val allowRgb565: Boolean = false,
    val memoryCachePolicy: CacheMode = CacheMode.ENABLED,
    val diskCachePolicy: CacheMode = CacheMode.ENABLED
) {
    companion object {
        /**
         * A copy of [defaults] with some options replaced: a clear bit in [mask] picks the given
         * value (bit 8 [allowRgb565], bit 12 [memoryCachePolicy], bit 13 [diskCachePolicy]); a set
         * bit keeps the old one.
         */
        @JvmStatic
        fun copy(defaults: RequestDefaults, allowRgb565: Boolean, memoryCachePolicy: CacheMode?, diskCachePolicy: CacheMode?, mask: Int): RequestDefaults {
            return RequestDefaults(
                if (mask and (1 shl 8) == 0) allowRgb565 else defaults.allowRgb565,
                if (mask and (1 shl 12) == 0 && memoryCachePolicy != null) memoryCachePolicy else defaults.memoryCachePolicy,
                if (mask and (1 shl 13) == 0 && diskCachePolicy != null) diskCachePolicy else defaults.diskCachePolicy
            )
        }
    }
}
