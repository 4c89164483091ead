/*
 * Call intent for a call from caller to callee, with a strategy flag and a source. equals compares
 * all four fields in caller, callee, source, flag order.
 */
package app.call2


/**
 *@description: 用户拨打电话
 */

class MakeCall(val caller:Long,val callee:Long,val isStrategyCall:Boolean,val source:String):CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakeCall) return false

        if (caller != other.caller) return false
        if (callee != other.callee) return false
        if (source != other.source) return false
        if (isStrategyCall != other.isStrategyCall) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caller.hashCode()
        result = 31 * result + callee.hashCode()
        result = 31 * result + source.hashCode()
        // The hash uses the same field order as equals and adds the flag as 1 or 0 last. Two calls
        // that differ only in isStrategyCall therefore have hashes differing by exactly 1.
        result = 31 * result + if (isStrategyCall) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MakeCall(caller=$caller, callee=$callee, source=$source, isStrategyCall=$isStrategyCall)"
    }
}
