/*
 * Builds a JSON request body that places the report events under "event" inside an "eventList"
 * object, and declares the JSON content type.
 */
package com.kwai.network.core;

import com.kwai.network.library.crash.report.ReportEvent;

import java.util.List;

import org.json.JSONObject;

public class ReportRequest extends BaseRequest {

    public ReportRequest(List<ReportEvent> events) {
        JSONObject body = new JSONObject();
        JSONObject eventList = new JSONObject();
        SdkUtils.putList(eventList, "event", events);
        SdkUtils.putJsonObject(body, "eventList", eventList);

        setBody(body.toString());
    }

    @Override
    public String getType() {
        return ContentTypes.JSON;
    }

}
