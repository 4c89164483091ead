/*
 * Carries a duration, channel, reason and caller flag as a CallIntent, with value equality so
 * identical rejections compare equal and hash alike.
 */
package app.call2


class RejectIntent(
    val duration: Int,
    val channel: String,
    val reason: String,
    val isCaller: Boolean
) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RejectIntent) return false
        if (isCaller != other.isCaller) return false
        if (channel != other.channel) return false
        if (duration != other.duration) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (isCaller) 1 else 0
        result = 31 * result + channel.hashCode()
        // Duration is added directly as an Int; the running 31 * result may overflow and wrap,
        // which still gives a consistent hash.
        result = 31 * result + duration
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinishCall(isCaller=$isCaller, channel=$channel, duration=$duration, reason=$reason)"
    }
}
