/*
 * Builds one default ImageCaptureConfig when the class loads. It takes an ImageCapture.Builder's
 * mutable config, sets two options on it and freezes the result into an OptionsBundle.
 */
package camera.impl;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

public final class CaptureConfigs {
    public static final ImageCaptureConfig DEFAULT_CONFIG;

    static {
        final ImageCapture.Builder builder = new ImageCapture.Builder();
        final Option<Integer> modeOption = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY;
        Integer value = 4;
        final MutableConfig config = builder.getMutableConfig();
        config.insertOption(modeOption, value);
        config.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, 0);
        // DEFAULT_CONFIG is final and assigned in the static block, so every reader sees the same
        // instance.
        DEFAULT_CONFIG = new ImageCaptureConfig(OptionsBundle.from(config));
    }
}
