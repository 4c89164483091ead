/*
 * Converts an AdTrackInfo.AdTrackUrl to and from JSON, reading url and urlOpenType and writing
 * only the fields whose values differ from their defaults.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;

import org.json.JSONObject;

public class AdTrackUrlParser implements JsonConverter {
    @Override
    public void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdTrackInfo.AdTrackUrl adTrackUrl = (AdTrackInfo.AdTrackUrl) jsonModel;
        if (jSONObject != null) {
            adTrackUrl.url = jSONObject.optString("url");
            // optString returns the text "null" for a JSON null, so that text is turned back into
            // an empty url.
            if (JSONObject.NULL.toString().equals(adTrackUrl.url)) {
                adTrackUrl.url = "";
            }
            adTrackUrl.urlOpenType = jSONObject.optInt("urlOpenType");
        }
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdTrackInfo.AdTrackUrl adTrackUrl = (AdTrackInfo.AdTrackUrl) jsonModel;
        // A null target makes a new object; otherwise the keys are added to the caller's object,
        // which is then returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adTrackUrl.url;
        // A null or empty url and a zero urlOpenType are left out, which matches the "" and 0 that
        // fromJson gives for missing keys.
        if (!(str == null || str.equals(""))) {
            SdkUtils.putString(jSONObject, "url", adTrackUrl.url);
        }
        int i = adTrackUrl.urlOpenType;
        if (i != 0) {
            SdkUtils.putInt(jSONObject, "urlOpenType", i);
        }
        return jSONObject;
    }
}
