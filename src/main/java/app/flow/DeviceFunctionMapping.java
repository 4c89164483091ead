/*
 * Builds a table from DeviceFunctionEnum ordinals to case numbers 1, 2 and 3 for three constants,
 * leaving every other ordinal at 0.
 */
package app.flow;

import com.torletor.logic.http.response.product.DeviceFunctionEnum;

/**
 * DeviceFunctionEnum 的 switch 映射表
 *
 */
public abstract class DeviceFunctionMapping {
    public static final int[] $SwitchMap$com$social$logic$http$response$product$DeviceFunctionEnum;

    static {
        int[] mapping = new int[DeviceFunctionEnum.values().length];
        // Each entry has its own try, so a constant absent at run time (NoSuchFieldError) leaves
        // only its slot at 0.
        try {
            mapping[DeviceFunctionEnum.CAMERA_CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceFunctionEnum.CAMERA_SWITCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceFunctionEnum.VOICE_MUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$social$logic$http$response$product$DeviceFunctionEnum = mapping;
    }
}
