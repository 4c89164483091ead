/*
 * UI intent ending a fake video on a channel. It records whether playback reached the end and an
 * optional reason, and all three fields decide equality.
 */
package app.call2


class FinishFakeVideo(val channel:String,val isPlayComplete:Boolean,val reason:String?) : UiIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishFakeVideo) return false

        if (channel != other.channel) return false
        if (isPlayComplete != other.isPlayComplete) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        // The flag adds 1 when true and 0 when false. Two intents that differ only in
        // isPlayComplete therefore differ in hash by 31, allowing for Int wraparound.
        result = 31 * result + if (isPlayComplete) 1 else 0
        // A null reason adds 0 through the nullable hashCode extension.
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinishFakeVideo(channel=$channel, isPlayComplete=$isPlayComplete, reason=$reason)"
    }
}
