// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a loaded Kwai interstitial ad; only its bid reporter, which hears whether the ad's bid won or lost.
package com.kwai.network.core;

public interface InterstitialAd {
    interface BidReporter {
        void sendBidWin();

        void sendBidLose();
    }
}
