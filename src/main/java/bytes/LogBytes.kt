package bytes

/**
 * The bytes of a log file and how many of them are used.
 */
class LogBytes(val bytes: ByteArray, val offset: Int)
