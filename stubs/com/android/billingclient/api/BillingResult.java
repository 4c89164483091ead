// Stand-in for Google Play Billing's BillingResult: a response code and a debug message.
package com.android.billingclient.api;

public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  private BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  static BillingResult of(int responseCode, String debugMessage) {
    return new BillingResult(responseCode, debugMessage);
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }
}
