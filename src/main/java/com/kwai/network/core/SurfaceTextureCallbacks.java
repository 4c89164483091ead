/*
 * Static handlers for surface texture events that do nothing; the destroyed handler returns false
 * and the other two have empty bodies.
 */
package com.kwai.network.core;

import android.graphics.SurfaceTexture;

public abstract class SurfaceTextureCallbacks {

  public static boolean onSurfaceTextureDestroyed(TextureOwner surfaceTextureHelper, SurfaceTexture surface) {
    return false;
  }

  public static void onSurfaceTextureUpdated(TextureOwner surfaceTextureHelper, SurfaceTexture surface) {
  }

  public static void onSurfaceTextureSizeChanged(TextureOwner surfaceTextureHelper, SurfaceTexture surface, int height, int length) {
  }
}
