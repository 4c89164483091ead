/*
 * Pairs a display flag with a nullable customer id as an ActionResult.
 */
package actionresult

data class CustomerData(
    val displayCustomer: Boolean,
    val customerId: String?
) : ActionResult()
