// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the base of the SDK's event loggers (RewardCustomerLogger, the report strategies): category, aspect ratio
// and name; an event it logs is written to the log with its data (no network here).
package com.kwai.network.core;

import org.json.JSONObject;

public abstract class EventLogger {
    public abstract LoggerCategory getCategory();

    public abstract float getAspectRatio();

    public abstract String getLoggerName();

    public void logEvent(String eventName, JSONObject data) {
        AdLogger.info(getLoggerName(), eventName + " " + data);
    }
}
