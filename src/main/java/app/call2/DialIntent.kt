/*
 * Carries a context, caller and callee ids and a source string for a call launch as a CallIntent,
 * with equality and hashing over all four fields.
 */
package app.call2

import android.content.Context

class DialIntent(
    val context: Context,
    val caller: Long,
    val callee: Long,
    val source: String
) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialIntent) return false
        // Context takes part in equality, so intents with the same ids and source but unequal
        // contexts differ.
        if (context != other.context) return false
        if (caller != other.caller) return false
        if (callee != other.callee) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + caller.hashCode()
        result = 31 * result + callee.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchCall(context=$context, caller=$caller, callee=$callee, source=$source)"
    }
}
