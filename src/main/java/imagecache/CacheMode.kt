package imagecache

/** Whether the image loader may read from and write to a cache (memory or disk). */
enum class CacheMode(val readEnabled: Boolean, val writeEnabled: Boolean) {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false)
}
