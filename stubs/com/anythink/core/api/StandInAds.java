// Part of the TopOn/AnyThink stand-in (the SDK is not served): the ads that are loaded, and the
// full-screen ad a user watches. An ad loads from nothing (no network); shown, it covers the
// activity with a view tagged "anythink_ad" until the user taps its close button (tag
// "anythink_ad_close"), and a tap anywhere else on it is a click on the ad.
package com.anythink.core.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StandInAds {
  public static final String NETWORK_NAME = "standin";
  public static final String COUNTRY = "US";
  public static final String CURRENCY = "USD";
  public static final String AD_TAG = "anythink_ad";
  public static final String CLOSE_TAG = "anythink_ad_close";

  private static final Set<String> loaded = new HashSet<>();
  private static final Map<String, Double> ecpms = new HashMap<>();

  private StandInAds() {}

  /** Each placement's eCPM: 1.0 unless set. Revenue of one impression is eCPM / 1000. */
  public static synchronized double ecpm(String placementId) {
    Double value = ecpms.get(placementId);
    return value == null ? 1.0 : value;
  }

  public static synchronized void setEcpm(String placementId, double ecpm) {
    ecpms.put(placementId, ecpm);
  }

  public static synchronized void markLoaded(String placementId) {
    loaded.add(placementId);
  }

  public static synchronized void markUsed(String placementId) {
    loaded.remove(placementId);
  }

  public static synchronized boolean isLoaded(String placementId) {
    return loaded.contains(placementId);
  }

  public static ATAdStatusInfo status(String placementId, String format) {
    boolean ready = isLoaded(placementId);
    return new ATAdStatusInfo(false, ready, ready ? new ATAdInfo(placementId, format) : null);
  }

  /** Runs r on the main thread after the current message, as the SDK's callbacks come. */
  public static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  /** Forgets every loaded ad (between tests). */
  public static synchronized void reset() {
    loaded.clear();
    ecpms.clear();
  }

  /**
   * Covers activity with the ad; onClick runs on a tap on the ad, onClose when the user closes it
   * (the view is gone by then).
   */
  public static View showFullScreen(Activity activity, String label, Runnable onClick, Runnable onClose) {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    FrameLayout ad = new FrameLayout(activity);
    ad.setTag(AD_TAG);
    ad.setBackgroundColor(Color.BLACK);
    ad.setClickable(true);
    TextView body = new TextView(activity);
    body.setText(label);
    body.setTextColor(Color.WHITE);
    body.setGravity(Gravity.CENTER);
    body.setOnClickListener(v -> onClick.run());
    ad.addView(body, new FrameLayout.LayoutParams(-1, -1));
    TextView close = new TextView(activity);
    close.setTag(CLOSE_TAG);
    close.setText("X");
    close.setTextColor(Color.WHITE);
    close.setOnClickListener(v -> {
      decor.removeView(ad);
      onClose.run();
    });
    FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
    ad.addView(close, closeParams);
    decor.addView(ad, new FrameLayout.LayoutParams(-1, -1));
    return ad;
  }

  /** Shows the ad inside container (a splash) rather than over the whole activity. */
  public static View showIn(ViewGroup container, String label, Runnable onClick, Runnable onClose) {
    FrameLayout ad = new FrameLayout(container.getContext());
    ad.setTag(AD_TAG);
    TextView body = new TextView(container.getContext());
    body.setText(label);
    body.setOnClickListener(v -> onClick.run());
    ad.addView(body, new FrameLayout.LayoutParams(-1, -1));
    TextView close = new TextView(container.getContext());
    close.setTag(CLOSE_TAG);
    close.setText("Skip");
    close.setOnClickListener(v -> {
      container.removeView(ad);
      onClose.run();
    });
    ad.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
    return ad;
  }
}
