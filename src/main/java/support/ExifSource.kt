package support

/**
 * Source of the capture's flash state (1 UNKNOWN, 2 NONE, 3 READY, 4 FIRED).
 */
interface ExifSource {
    fun flashState(): Int
}
