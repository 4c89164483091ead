/*
 * Carries a nullable untyped list and a non-null officialAccount string as an ActionResult.
 */
package actionresult

data class HeaderData(
    val data: List<*>?,
    val officialAccount: String
) : ActionResult()
