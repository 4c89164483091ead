// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the animation of a shape: it holds each keyframe's start shape until the keyframe ends.
package com.kwai.network.core;

import java.util.List;

public class ShapeAnimation extends ValueAnimation<ShapeData, ShapeData> {
    public ShapeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public ShapeData getValueInternal(AnimationKeyframe<ShapeData> keyframe, float keyframeProgress) {
        return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }
}
