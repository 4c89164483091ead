// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the config keys of the custom logger.
package com.kwai.network.core;

public final class CustomLoggerKeys {
    public static final ConfigKey CUSTOM_EVENT_RATION_SWITCH_KEY = new ConfigKey();

    private CustomLoggerKeys() {
    }
}
