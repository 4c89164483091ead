/*
 * Releases the wrapped source as soon as a read reaches its end, so close releases it only when
 * the end was never reached.
 */
package source

import okio.Buffer

class EofTrackingSource protected constructor() : WrappingSource(null) {
    @JvmField
    var exhausted: Boolean = false

    override fun close() {
        if (closed) return
        if (!exhausted) releaseSource()
        closed = true
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        if (closed) throw IllegalStateException("closed")
        // After the end, reads return -1 without touching the released source.
        if (exhausted) return -1L
        val result = super.read(sink, byteCount)
        if (result == -1L) {
            exhausted = true
            releaseSource()
            return -1L
        }
        return result
    }
}
