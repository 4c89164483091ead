/*
 * Carries a nullable untyped list and an isScrollBottom flag as a UserActionResult.
 */
package actionresult

data class MessageListResult(
    val data: List<*>?,
    val isScrollBottom: Boolean
) : UserActionResult()
