// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which needs the Play Store app.
// It offers the products of the backend stand-in (server.PlayCatalog) and answers every purchase as not paid
// (USER_CANCELED); only a test's own call to approveNextPurchase() makes the next purchase come back paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BillingClient {

  /** Response codes of the billing service. */
  public static final class BillingResponseCode {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;

    private BillingResponseCode() {
    }
  }

  /** Product kinds. */
  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private ProductType() {
    }
  }

  private static int approvals;
  private static int nextPurchase = 1;

  /** Test hook: the next purchase flow ends paid (once). Nothing else makes a purchase succeed. */
  public static synchronized void approveNextPurchase() {
    approvals++;
  }

  private static synchronized boolean takeApproval() {
    if (approvals == 0) {
      return false;
    }
    approvals--;
    return true;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new BillingClient(listener);
    }
  }

  private final PurchasesUpdatedListener listener;
  private final Handler main = new Handler(Looper.getMainLooper());
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public boolean isReady() {
    return ready;
  }

  public void startConnection(BillingClientStateListener stateListener) {
    main.post(() -> {
      ready = true;
      stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
    });
  }

  public void endConnection() {
    ready = false;
  }

  /** Answers the details of the asked products that the store offers (others are left out). */
  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
    if (!ready) {
      main.post(() -> responseListener.onProductDetailsResponse(
          BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), Collections.emptyList()));
      return;
    }
    List<ProductDetails> found = new ArrayList<>();
    for (QueryProductDetailsParams.Product wanted : params.products) {
      for (Map<String, Object> p : server.PlayCatalog.products()) {
        if (wanted.productId.equals(p.get("google"))) {
          found.add(new ProductDetails(wanted.productId, String.valueOf(p.get("name")), wanted.productType,
              "$" + p.get("google_price")));
        }
      }
    }
    main.post(() -> responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
  }

  /**
   * Shows the purchase sheet: answers OK for a known product, then tells the listener how it ended: not paid
   * (USER_CANCELED), unless a test approved this purchase.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!ready) {
      return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }
    if (params.productDetails == null) {
      return BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "No product");
    }
    boolean paid = takeApproval();
    String token;
    synchronized (BillingClient.class) {
      token = "token" + (nextPurchase++);
    }
    main.post(() -> {
      if (paid) {
        Purchase purchase = new Purchase(params.productDetails.getProductId(), token, params.accountId, params.profileId);
        listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
      } else {
        listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "Not paid"), null);
      }
    });
    return BillingResult.of(BillingResponseCode.OK, "");
  }
}
