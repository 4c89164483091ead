// Stand-in for Google Play Billing's BillingFlowParams: the product to buy and the obfuscated account and
// profile ids (the app passes its user id and order number).
package com.android.billingclient.api;

import java.util.List;

/**
 * Only the first entry of the product list is kept, and an empty list leaves the product details
 * null without the IllegalArgumentException the library's build() throws; launchBillingFlow then
 * answers DEVELOPER_ERROR.
 */
public final class BillingFlowParams {
  final ProductDetails productDetails;
  final String accountId;
  final String profileId;

  private BillingFlowParams(ProductDetails productDetails, String accountId, String profileId) {
    this.productDetails = productDetails;
    this.accountId = accountId;
    this.profileId = profileId;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private ProductDetails productDetails;
    private String accountId;
    private String profileId;

    public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
      productDetails = list.isEmpty() ? null : list.get(0).productDetails;
      return this;
    }

    public Builder setObfuscatedAccountId(String accountId) {
      this.accountId = accountId;
      return this;
    }

    public Builder setObfuscatedProfileId(String profileId) {
      this.profileId = profileId;
      return this;
    }

    public BillingFlowParams build() {
      return new BillingFlowParams(productDetails, accountId, profileId);
    }
  }

  public static final class ProductDetailsParams {
    final ProductDetails productDetails;

    private ProductDetailsParams(ProductDetails productDetails) {
      this.productDetails = productDetails;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private ProductDetails productDetails;

      public Builder setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      public ProductDetailsParams build() {
        return new ProductDetailsParams(productDetails);
      }
    }
  }
}
