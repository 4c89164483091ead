/*
 * UI intent to join a chat room named by its channel string. Instances are equal, and hash alike,
 * exactly when the channel text matches.
 */
package app.call2


class JoinChatRoom(val channel: String) : UiIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinChatRoom) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return "JoinChatRoom(channel=$channel)"
    }
}
