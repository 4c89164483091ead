/*
 * UI intent requesting a match call tip for a channel. Two instances are equal, and hash alike,
 * whenever their channel strings match.
 */
package app.call2


class ReqMatchCallTip(val channel:String): UiIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReqMatchCallTip) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return "ReqMatchCallTip(channel=$channel)"
    }
}
