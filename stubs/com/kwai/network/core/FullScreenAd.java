// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a full-screen Kwai ad; only its listener, which hears the ad clicked.
package com.kwai.network.core;

public interface FullScreenAd {
    interface AdListener {
        void onAdClick();
    }
}
