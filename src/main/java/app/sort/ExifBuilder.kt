package app.sort

/**
 * Collects Exif tags by name; helpers.RouterHelper.writeFlashTag adds to it.
 */
class ExifBuilder {
    val tags: MutableMap<String, String> = LinkedHashMap()

    fun addTag(name: String, value: String, tags: MutableMap<String, String>) {
        tags[name] = value
    }
}
