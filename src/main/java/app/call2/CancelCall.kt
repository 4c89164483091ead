/*
 * Intent to cancel a call, keyed by an optional channel. A null channel is a valid value and is
 * equal only to another cancel with a null channel.
 */
package app.call2


class CancelCall(val channel:String?) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelCall) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        // A null channel hashes to 0, which matches equals, where two nulls compare equal.
        return channel?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CancelCall(channel=$channel)"
    }
}
