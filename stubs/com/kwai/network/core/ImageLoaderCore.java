// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the image loader core; Logger logs under its tag.
package com.kwai.network.core;

public final class ImageLoaderCore {
    public static final String TAG = "ImageLoader";

    private ImageLoaderCore() {
    }
}
