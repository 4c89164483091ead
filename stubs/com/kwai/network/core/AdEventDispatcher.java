// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the default handling of AdEventListener's events (its interface's default bodies, as R8 left
// them): nothing happens but the action reports a listener makes itself.
package com.kwai.network.core;

import org.json.JSONObject;

public final class AdEventDispatcher {
    private AdEventDispatcher() {
    }

    public static void onStage(AdEventListener listener, int event) {
    }

    public static void onStatus(AdEventListener listener, int event) {
    }

    public static void onProgress(AdEventListener listener, PlayProgress event) {
    }

    public static void onError(AdEventListener listener, PlayError event) {
    }

    public static void onEnd(AdEventListener listener, PlayEnd event) {
    }

    public static void onClick(AdEventListener listener, ClickEvent event) {
    }

    public static void onTag(AdEventListener listener, String tag, JSONObject metadata) {
    }
}
