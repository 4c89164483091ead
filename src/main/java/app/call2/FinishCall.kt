/*
 * UI intent to end the call on a channel with an optional reason text. Equality and hash both use
 * the two fields.
 */
package app.call2


class FinishCall(val channel: String, val reason: String?) :
    UiIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishCall) return false

        if (channel != other.channel) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        // A null reason goes through Kotlin's nullable hashCode extension and contributes 0, so
        // FinishCall(c, null) hashes to 31 * c.hashCode().
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinishCall(channel=$channel, reason=$reason)"
    }
}
