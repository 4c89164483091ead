/*
 * UI intent to start fake video playback on a channel. Equality and hashCode depend only on the
 * channel string.
 */
package app.call2


class StartFakeVideo(val channel:String):UiIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartFakeVideo) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return "StartFakeVideo(channel=$channel)"
    }
}
