/*
 * Call intent for a strategy call chosen by group, holding caller and callee ids plus group,
 * source and location strings. All five fields must match for equality, and hashCode folds the
 * same five in declaration order with multiplier 31, letting Int overflow wrap.
 */
package app.call2


class LaunchStrategyCallByGroup(val caller:Long, val callee:Long, val group:String, val source:String, val location:String) : CallIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchStrategyCallByGroup) return false

        if (caller != other.caller) return false
        if (callee != other.callee) return false
        if (group != other.group) return false
        if (source != other.source) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caller.hashCode()
        result = 31 * result + callee.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + source.hashCode()
        // Adding a field means updating equals, hashCode and toString together. Otherwise equal
        // intents could hash differently.
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchStrategyCallByGroup(caller=$caller, callee=$callee, group=$group, source=$source, location=$location)"
    }
}
