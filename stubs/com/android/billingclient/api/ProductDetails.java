// Stand-in for Google Play Billing's ProductDetails: a store product's id, name, kind and formatted price.
package com.android.billingclient.api;

public final class ProductDetails {
  private final String productId;
  private final String name;
  private final String productType;
  private final String formattedPrice;

  ProductDetails(String productId, String name, String productType, String formattedPrice) {
    this.productId = productId;
    this.name = name;
    this.productType = productType;
    this.formattedPrice = formattedPrice;
  }

  public String getProductId() {
    return productId;
  }

  public String getName() {
    return name;
  }

  public String getProductType() {
    return productType;
  }

  public String getFormattedPrice() {
    return formattedPrice;
  }
}
