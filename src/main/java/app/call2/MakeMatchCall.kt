/*
 * Call intent holding a caller id, a source string and a match id, with value equality over all
 * three fields. Its fields and hash order mirror LaunchMatchCallForUser, yet instances of the two
 * classes never compare equal, because equals checks the exact type.
 */
package app.call2


/**
 *@description: 匹配拨打
 */

class MakeMatchCall(val caller:Long,val source:String,val matchId:Long):CallIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakeMatchCall) return false

        if (caller != other.caller) return false
        if (matchId != other.matchId) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caller.hashCode()
        result = 31 * result + matchId.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "MakeMatchCall(caller=$caller, matchId=$matchId, source=$source)"
    }
}
