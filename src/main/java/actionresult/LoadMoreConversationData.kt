/*
 * Has the same fields as ConversationData but is a separate ActionResult type that receivers can
 * match on.
 */
package actionresult

data class LoadMoreConversationData(
    val isBottom: Boolean,
    val data: List<*>?
) : ActionResult()
