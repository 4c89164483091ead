package app.call.util

/**
 * The details list may be null independently of the billing result.
 */
data class ProductDetailsResult(
  val billingResult: BillingResult,
  val productDetailsList: List<ProductDetails>?
)
