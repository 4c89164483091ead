/*
 * Holds call details for a callee: its id, its source, and a nullable channel and token.
 */
package app.call

data class CalleeInfo(
    val callee: Long,
    val source: String,
    val channel: String?,
    val token: String?
) {

    override fun toString(): String = "Caller(callee=$callee, source=$source, channel=$channel, token=$token)"
}
