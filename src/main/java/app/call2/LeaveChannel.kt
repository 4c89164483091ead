/*
 * UI intent to leave a channel. Its single channel string is its whole identity, so equality and
 * hashCode delegate to that string.
 */
package app.call2


class LeaveChannel(val channel: String) : UiIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveChannel) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return "LeaveChannel(channel=$channel)"
    }
}
