/*
 * Carries a nullable, untyped list plus an isBottom flag as an ActionResult.
 */
package actionresult

data class ConversationData(
    val isBottom: Boolean,
    val data: List<*>?
) : ActionResult()
