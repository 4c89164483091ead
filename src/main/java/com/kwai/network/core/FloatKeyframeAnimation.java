/*
 * Produces the animated Float between a keyframe's start and end values. A registered
 * valueCallback gets the first say, and MiscUtils.lerp on start, end and progress is used when
 * there is no callback or the callback returns null.
 */
package com.kwai.network.core;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation {
    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        // Both values must be non-null Floats; any other type fails on the casts below.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback == null) {
            return Float.valueOf(MiscUtils.lerp(((Float) keyframe.startValue).floatValue(), ((Float) keyframe.endValue).floatValue(), progress));
        }
        Float callbackValue = (Float) valueCallback.getValue(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, progress, getCurrentProgress(), this.progressCache);
        return callbackValue != null ? callbackValue : Float.valueOf(MiscUtils.lerp(((Float) keyframe.startValue).floatValue(), ((Float) keyframe.endValue).floatValue(), progress));
    }
}
