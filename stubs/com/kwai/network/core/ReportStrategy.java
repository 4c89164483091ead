// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// how the SDK's custom events are reported (CustomLoggerInitializer keeps one of each kind).
package com.kwai.network.core;

import org.json.JSONObject;

public interface ReportStrategy {
    void report(String eventName, JSONObject data);
}
