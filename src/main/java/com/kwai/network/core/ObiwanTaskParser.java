/*
 * Converts an ObiwanConfig.Task to and from JSON, treating the string fields taskId and extraInfo
 * the same way in each direction.
 */
package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;

import org.json.JSONObject;

public class ObiwanTaskParser implements JsonConverter {
    @Override
    public void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        ObiwanConfig.Task task = (ObiwanConfig.Task) jsonModel;
        if (jSONObject != null) {
            task.taskId = jSONObject.optString("taskId");
            // optString returns the text "null" for a JSON null, so that text is reset to empty;
            // extraInfo gets the same handling below.
            if (JSONObject.NULL.toString().equals(task.taskId)) {
                task.taskId = "";
            }
            task.extraInfo = jSONObject.optString("extraInfo");
            if (JSONObject.NULL.toString().equals(task.extraInfo)) {
                task.extraInfo = "";
            }
        }
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ObiwanConfig.Task task = (ObiwanConfig.Task) jsonModel;
        // Passing null makes a new object; otherwise the keys are added to the caller's object,
        // which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = task.taskId;
        // Null or empty strings are left out, so a task with both fields empty serializes to {}
        // and reads back as two empty strings.
        if (!(str == null || str.equals(""))) {
            SdkUtils.putString(jSONObject, "taskId", task.taskId);
        }
        String str2 = task.extraInfo;
        if (!(str2 == null || str2.equals(""))) {
            SdkUtils.putString(jSONObject, "extraInfo", task.extraInfo);
        }
        return jSONObject;
    }
}
