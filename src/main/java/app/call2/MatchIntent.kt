/*
 * Carries a caller id, a source string and a match id as a CallIntent, compared and hashed by
 * value over all three.
 */
package app.call2


class MatchIntent(
    val caller: Long,
    val source: String,
    val matchId: Long,
) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchIntent) return false
        if (caller != other.caller) return false
        if (matchId != other.matchId) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash folds caller, matchId, then source with multiplier 31; the order need not match
        // equals, only the set of fields must.
        var result = caller.hashCode()
        result = 31 * result + matchId.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchMatchCallForAnchor(caller=$caller, matchId=$matchId, source=$source)"
    }
}
