/*
 * Pairs a Play Billing BillingResult with a list of ProductDetails that may be null.
 */
package app.call.util

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

data class ProductDetailsResult(
  val billingResult: BillingResult,
  val productDetailsList: List<ProductDetails>?
)
