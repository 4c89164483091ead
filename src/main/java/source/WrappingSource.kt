package source

import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * A Source that reads from the upstream it wraps; releaseSource closes that upstream once.
 */
abstract class WrappingSource(@JvmField var upstream: Source?) : Source {
    @JvmField
    var closed: Boolean = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val source = upstream ?: return -1L
        return source.read(sink, byteCount)
    }

    override fun timeout(): Timeout = upstream?.timeout() ?: Timeout.NONE

    fun releaseSource() {
        val source = upstream
        upstream = null
        source?.close()
    }
}
