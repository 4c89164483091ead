/*
 * UI intent to join a channel as a numeric user id with an optional token. The uid, channel and
 * token together define equality and the hash.
 */
package app.call2


class JoinChannel(val uid: Long, val channel: String, val token: String?) :
    UiIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinChannel) return false

        if (uid != other.uid) return false
        if (channel != other.channel) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + channel.hashCode()
        // token may be null. The nullable hashCode extension then yields 0, so a join without a
        // token still hashes without error.
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "JoinChannel(uid=$uid, channel=$channel, token=$token)"
    }
}
