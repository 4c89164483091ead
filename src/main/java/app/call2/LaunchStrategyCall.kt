/*
 * Call intent launching a strategy call from caller to callee, flagged as free or not and tagged
 * with a source. equals checks all four fields and hashCode combines the same four, so the two
 * stay consistent.
 */
package app.call2


class LaunchStrategyCall(val caller:Long, val callee:Long, val isFreeCall:Boolean, val source:String) : CallIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchStrategyCall) return false

        if (caller != other.caller) return false
        if (callee != other.callee) return false
        if (isFreeCall != other.isFreeCall) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caller.hashCode()
        result = 31 * result + callee.hashCode()
        // isFreeCall adds 1 or 0 to the running value. For example, caller 1 and callee 2 give
        // 31*1+2 = 33, then 31*33+1 = 1024 for a free call, before the source hash is mixed in.
        result = 31 * result + if (isFreeCall) 1 else 0
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchStrategyCall(caller=$caller, callee=$callee, isFreeCall=$isFreeCall, source=$source)"
    }
}
