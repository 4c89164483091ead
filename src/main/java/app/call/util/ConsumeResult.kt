/*
 * Pairs a Play Billing BillingResult with a purchase token that may be null.
 */
package app.call.util

import com.android.billingclient.api.BillingResult

data class ConsumeResult(
  val billingResult: BillingResult,
  val purchaseToken: String?
)
