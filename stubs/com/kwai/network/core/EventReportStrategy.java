// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a report strategy that takes events as they are (reportEvent) or unsampled (reportRawEvent).
package com.kwai.network.core;

import org.json.JSONObject;

public interface EventReportStrategy {
    void reportEvent(String eventName, JSONObject data);

    void reportRawEvent(String eventName, JSONObject data);
}
