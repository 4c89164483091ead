/*
 * Contract for turning an ImageSource into a Bitmap.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;

public interface BitmapDecoder {
     Bitmap decodeBitmap(ImageSource imageSource);
}
