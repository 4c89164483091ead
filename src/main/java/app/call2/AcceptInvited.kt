/*
 * Carries the caller and channel of an accepted invitation as a CallIntent with value equality.
 * Two instances are equal exactly when both strings match, and hashCode mixes the same two fields,
 * so equal objects always hash alike.
 */
package app.call2


class AcceptInvited(val caller: String, val channel: String) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptInvited) return false

        if (caller != other.caller) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caller.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun toString(): String {
        return "AcceptInvited(caller=$caller, channel=$channel)"
    }
}
