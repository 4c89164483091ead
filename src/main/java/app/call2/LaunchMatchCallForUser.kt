/*
 * Call intent to launch a match call for a caller id, tagged with a source string and a match id.
 * Equality and hashing cover all three fields, taken in caller, matchId, source order rather than
 * constructor order.
 */
package app.call2


class LaunchMatchCallForUser(val caller:Long,val source:String, val matchId:Long) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchMatchCallForUser) return false

        if (caller != other.caller) return false
        if (matchId != other.matchId) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caller.hashCode()
        // The hash mixes the fields in the same order as equals. Changing that order changes the
        // hash values but not which objects are equal.
        result = 31 * result + matchId.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchMatchCallForUser(caller=$caller, matchId=$matchId, source=$source)"
    }
}
