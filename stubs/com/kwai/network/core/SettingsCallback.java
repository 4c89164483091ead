// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the callback of CustomLoggerInitializer's settings fetch; the settings it hears are logged.
package com.kwai.network.core;

import org.json.JSONObject;

public class SettingsCallback {
    public void onSettings(JSONObject settings) {
        AdLogger.info("CustomLoggerConfig", "settings " + settings);
    }
}
