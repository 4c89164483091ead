/*
 * Feed result pairing a text description with a numeric id.
 */
package app.result2

data class ClickAnchorSuccess(
    val desc: String,
    val id: Long
): FeedResult()
