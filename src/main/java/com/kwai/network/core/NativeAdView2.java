/*
 * Interface for an ad view that reports readiness, whether it holds a given bitmap or drawable,
 * its size, density, renderer and View.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface NativeAdView2 {

    boolean isReady();

    boolean hasBitmap(Bitmap bitmap);

    boolean hasDrawable(Drawable drawable);

    int getWidth();

    Renderer getRenderer();

    View getView();

    int getHeight();

    int getDensity();
}
