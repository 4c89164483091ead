/*
 * Carries a caller flag and a reason as a CallIntent, with value equality so events with the same
 * flag and reason compare equal.
 */
package app.call2


class CallStateEvent(
    val isCaller: Boolean,
    val reason: String,
) : CallIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallStateEvent) return false
        if (isCaller != other.isCaller) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // The flag seeds the hash as 1 or 0.
        var result = if (isCaller) 1 else 0
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinishCommunication(isCaller=$isCaller, reason=$reason)"
    }
}
