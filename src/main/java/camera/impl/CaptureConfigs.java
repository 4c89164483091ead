package camera.impl;

import support.ConfigOption;
import support.ConfigSnapshot;
import support.MutableConfig;
import support.OutputSettings;
import support.SafeCallKt;
import support.Settings2;

/**
 * Default capture config: the mode option is set to 4 and the output type option to 0.
 */
public final class CaptureConfigs {
    public static final SafeCallKt DEFAULT_CONFIG;

    static {
        final ConfigBuilder builder = new ConfigBuilder(1);
        final ConfigOption modeOption = Settings2.MODE_OPTION;
        Integer value = 4;
        final MutableConfig config = builder.mutableConfig;
        config.insertOption(modeOption, value);
        config.insertOption(OutputSettings.TYPE_OPTION, 0);
        DEFAULT_CONFIG = new SafeCallKt(ConfigSnapshot.from(config));
    }
}
