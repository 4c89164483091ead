/*
 * Call intent refusing an invitation on a channel. The channel string alone fixes equality and
 * hash, so two refusals of the same channel are equal.
 */
package app.call2


class RefusedInvited(val channel:String):CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefusedInvited) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return "RefusedInvited(channel=$channel)"
    }
}
