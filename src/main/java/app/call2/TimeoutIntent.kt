/*
 * Carries a channel, a play-complete flag, a duration and a reason as a CallIntent, with equality
 * and hashing over all four fields.
 */
package app.call2


class TimeoutIntent(
    val channel: String,
    val isPlayComplete: Boolean,
    val duration: Int,
    val reason: String
) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeoutIntent) return false
        if (channel != other.channel) return false
        if (isPlayComplete != other.isPlayComplete) return false
        if (duration != other.duration) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        // The flag adds 1 or 0; e.g. a channel hash of 2 with the flag set gives 31 * 2 + 1 = 63
        // before duration is folded in.
        result = 31 * result + (if (isPlayComplete) 1 else 0)
        result = 31 * result + duration
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinishFakeVideo(channel=$channel, isPlayComplete=$isPlayComplete, duration=$duration, reason=$reason)"
    }
}
