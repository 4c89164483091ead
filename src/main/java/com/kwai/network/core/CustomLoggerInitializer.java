/*
 * Sets up custom-event logging. init first loads the event ratio config into a shared holder, then
 * starts a settings fetch with a new callback and an empty JSON object. Six report strategy
 * instances are created once as static constants, for other code to share.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.customLogger.intenal.CustomEventRation;

import org.json.JSONObject;

public class CustomLoggerInitializer {

    public static final ReportStrategy defaultStrategy = new DefaultReportStrategy();
    public static final ReportStrategy fastStrategy = new FastReportStrategy();
    public static final ReportStrategy slowStrategy = new SlowReportStrategy();
    public static final ReportStrategy retryStrategy = new RetryReportStrategy();
    public static final ReportStrategy timeoutStrategy = new TimeoutReportStrategy();
    public static final ReportStrategy fallbackStrategy = new FallbackReportStrategy();

    /**
     * 初始化
     */
    public static void init() {
        // Any exception while loading the ratio is caught and logged inside this call, so the
        // settings fetch below still runs.
        initCustomEventRation();

        AdSettings.getInstance().fetch(new SettingsCallback(), new JSONObject(), false, true);
    }

    private static void initCustomEventRation() {
        try {
            ConfigProvider configProvider = ServiceManager.get(ConfigProvider.class);
            CustomEventRation customEventRation = null;
            if (configProvider != null) {
                // A new empty CustomEventRation is passed as the fallback value for when the
                // provider has nothing stored under the key.
                customEventRation = configProvider.getObject(CustomLoggerKeys.CUSTOM_EVENT_RATION_SWITCH_KEY, CustomEventRation.class, new CustomEventRation());
            }
            // If no ConfigProvider is registered, the holder is set to null rather than to a
            // default ratio object.
            CustomEventRationHolder.ration = customEventRation;
        } catch (Exception e) {
            AdLogger.error("CustomLoggerConfig", "initCustomEventRation Error " + e.getMessage());
        }
    }
}
