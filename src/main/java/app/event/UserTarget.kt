package app.event

import call.CallIntent

data class UserTarget(val id: Long, val name: String) : CallIntent() {
    /**
     * Labelled "Like" in logs, not UserTarget.
     */
    override fun toString(): String = "Like(id=$id, name=$name)"
}
