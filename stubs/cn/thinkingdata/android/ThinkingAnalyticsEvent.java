/* Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android), which no registry here serves: an event with a name and properties. */
package cn.thinkingdata.android;

import org.json.JSONObject;

public abstract class ThinkingAnalyticsEvent {
    private final String eventName;
    private final JSONObject properties;

    ThinkingAnalyticsEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getProperties() {
        return properties;
    }

    /** "track_update" for an updatable event. */
    abstract String getType();

    abstract String getEventId();
}
