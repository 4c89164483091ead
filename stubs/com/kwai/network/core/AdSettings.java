// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's remote settings. There is no settings server here: a fetch hands the callback the
// request's own (empty) settings.
package com.kwai.network.core;

import org.json.JSONObject;

public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public void fetch(SettingsCallback callback, JSONObject request, boolean force, boolean async) {
        callback.onSettings(request);
    }
}
