// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// hears the actions of an interstitial's page.
package com.kwai.network.core;

public interface InterstitialEventListener {
    void handleAction(ActionData action);
}
