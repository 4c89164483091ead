// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the sampling ratios of custom events that CustomLoggerInitializer read from the config (null when
// no ConfigProvider is registered).
package com.kwai.network.core;

import com.kwai.network.library.customLogger.intenal.CustomEventRation;

public final class CustomEventRationHolder {
    public static CustomEventRation ration;

    private CustomEventRationHolder() {
    }
}
