// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an event logger of the SDK: writes each event with its data to the log (no network here).
package com.kwai.network.core;

import org.json.JSONObject;

public class AllianceLogger {
    public final String name;

    public AllianceLogger(String name) {
        this.name = name;
    }

    public void log(String event, JSONObject data) {
        AdLogger.info(name, event + " " + data);
    }
}
