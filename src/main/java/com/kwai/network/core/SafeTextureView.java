/*
 * TextureView that catches any Throwable raised by the framework's detach from the window and only
 * prints its stack trace instead of propagating it.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.TextureView;

public class SafeTextureView extends TextureView {

    public SafeTextureView(Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
