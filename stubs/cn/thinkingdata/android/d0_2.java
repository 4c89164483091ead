/* Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android): the (obfuscated) task that tracks a crash log read from a file on an SDK instance. */
package cn.thinkingdata.android;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

public class d0_2 implements d_2 {
    private final String crashLog;
    private final File file;
    private final int kind;

    public d0_2(String crashLog, File file, int kind) {
        this.crashLog = crashLog;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void n(ThinkingAnalyticsSDK instance) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("#app_crashed_reason", crashLog);
        } catch (JSONException ignored) {
        }
        instance.track("ta_app_crash", properties);
    }
}
