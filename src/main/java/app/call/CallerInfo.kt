/*
 * Holds a caller id with a required channel and a nullable token.
 */
package app.call

data class CallerInfo(
    val caller: Long,
    val channel: String,
    val token: String?
) {

    override fun toString(): String = "Callee(caller=$caller, channel=$channel, token=$token)"
}
