// Stand-in for Google Play Billing's Purchase: a paid purchase's product, token, ids and its JSON.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getAccountIdentifiers always gives an object here, even when both ids are null, where the
 * library gives null; the JSON carries only the product id, token, both ids and purchase state.
 */
public final class Purchase {
  private final String productId;
  private final String purchaseToken;
  private final String accountId;
  private final String profileId;

  Purchase(String productId, String purchaseToken, String accountId, String profileId) {
    this.productId = productId;
    this.purchaseToken = purchaseToken;
    this.accountId = accountId;
    this.profileId = profileId;
  }

  public List<String> getProducts() {
    return Collections.singletonList(productId);
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  /** Always PURCHASED (1): the stand-in hands on only paid purchases. */
  public int getPurchaseState() {
    return 1;
  }

  public AccountIdentifiers getAccountIdentifiers() {
    return new AccountIdentifiers(accountId, profileId);
  }

  public String getOriginalJson() {
    try {
      return new JSONObject().put("productId", productId).put("purchaseToken", purchaseToken)
          .put("obfuscatedAccountId", accountId).put("obfuscatedProfileId", profileId).put("purchaseState", 0)
          .toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final class AccountIdentifiers {
    private final String accountId;
    private final String profileId;

    AccountIdentifiers(String accountId, String profileId) {
      this.accountId = accountId;
      this.profileId = profileId;
    }

    public String getObfuscatedAccountId() {
      return accountId;
    }

    public String getObfuscatedProfileId() {
      return profileId;
    }
  }
}
