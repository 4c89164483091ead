/*
 * Feed result pairing an id with its hiContent text.
 */
package app.result2

data class SayHiSuccess(
    val id: Long,
    val hiContent: String
): FeedResult()
