package app.call.util

/**
 * The purchase token may be null independently of the billing result.
 */
data class ConsumeResult(
  val billingResult: BillingResult,
  val purchaseToken: String?
)
