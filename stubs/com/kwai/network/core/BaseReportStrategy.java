// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the shared part of the report strategies: every event is logged under the strategy's name, as the
// SDK's tracking requests are only logged here (no network).
package com.kwai.network.core;

import org.json.JSONObject;

public abstract class BaseReportStrategy extends EventLogger implements ReportStrategy, EventReportStrategy {
    private final String name;

    protected BaseReportStrategy(String name) {
        this.name = name;
    }

    @Override
    public LoggerCategory getCategory() {
        return LoggerCategory.NEO_VIDEO;
    }

    @Override
    public float getAspectRatio() {
        return 1f;
    }

    @Override
    public String getLoggerName() {
        return name;
    }

    @Override
    public void report(String eventName, JSONObject data) {
        logEvent(eventName, data);
    }

    @Override
    public void reportEvent(String eventName, JSONObject data) {
        logEvent(eventName, data);
    }

    @Override
    public void reportRawEvent(String eventName, JSONObject data) {
        logEvent(eventName, data);
    }
}
