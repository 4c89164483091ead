/* Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android): events a web page sends, tracked on an SDK instance. */
package cn.thinkingdata.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TDWebAppInterface {
    /** event: the page's JSON, {"data": [{"#event_name": ..., "properties": {...}}, ...]}. */
    public void trackFromH5(String event, ThinkingAnalyticsSDK instance) {
        try {
            JSONArray data = new JSONObject(event).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                instance.track(item.getString("#event_name"), item.optJSONObject("properties"));
            }
        } catch (JSONException | NullPointerException e) {
            android.util.Log.w("ThinkingAnalytics", "H5 event not tracked: " + event, e);
        }
    }
}
