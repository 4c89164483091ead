// Stand-in for the Google Play Console's product list: the coin and VIP products the backend stand-in offers,
// as the billing stand-in (com.android.billingclient.api.BillingClient) lists them.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlayCatalog {

  private PlayCatalog() {
  }

  /** Each product's fields as the backend sends them (id, name, google, google_price ...). */
  public static List<Map<String, Object>> products() {
    List<Map<String, Object>> all = new ArrayList<>(Catalog.coins(""));
    all.addAll(Catalog.vips(""));
    return all;
  }
}
