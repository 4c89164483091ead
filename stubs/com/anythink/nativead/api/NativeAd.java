// Stand-in for TopOn/AnyThink's NativeAd: one loaded native ad. Rendered into an ATNativeAdView
// (express: it draws itself), it is impressed once prepared on screen; a tap on it is a click.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;

public class NativeAd {
  private final Context context;
  private final String placementId;
  private ATNativeEventListener listener;

  NativeAd(Context context, String placementId) {
    this.context = context;
    this.placementId = placementId;
  }

  public void setNativeEventListener(ATNativeEventListener listener) {
    this.listener = listener;
  }

  public boolean isNativeExpress() {
    // Always true in this stub, while the AnyThink SDK answers this per loaded ad.
    return true;
  }

  public ATNativeMaterial getAdMaterial() {
    return new ATNativeMaterial("Native " + placementId);
  }

  public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    if (view == null) {
      return;
    }
    view.removeAllViews();
    TextView ad = new TextView(context);
    ad.setTag(StandInAds.AD_TAG);
    ad.setText("Native " + placementId);
    view.addView(ad);
  }

  public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
    ATAdInfo adInfo = new ATAdInfo(placementId, ATNative.FORMAT);
    if (view != null) {
      view.setOnClickListener(v -> {
        if (listener != null) listener.onAdClicked(view, adInfo);
      });
    }
    ATNativeEventListener l = listener;
    if (l != null) {
      l.onAdImpressed(view, adInfo);
    }
  }

  public void clear(ATNativeAdView view) {
    if (view != null) {
      view.removeAllViews();
    }
  }

  public void destory() {
    listener = null;
  }
}
