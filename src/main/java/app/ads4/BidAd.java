/*
 * Contract for a bid-based ad that exposes its controller and price, reports readiness, and shows
 * itself on an Activity.
 */
package app.ads4;

import android.app.Activity;

import org.json.JSONException;

import bid.BidController;

public interface BidAd {

    BidController getBidController();

    String getPrice();

    boolean isReady();

    void show(Activity activity) throws JSONException;
}
