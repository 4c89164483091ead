// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the base of the animations that compute their value from a Keyframe (FloatKeyframeAnimation),
// optionally through a ValueCallback.
package com.kwai.network.core;

import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> extends ValueAnimation<K, A> {
    public ValueCallback valueCallback;
    /** The overall progress when the value was last asked for. */
    public float progressCache;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }

    @Override
    public A getValueInternal(AnimationKeyframe<K> keyframe, float keyframeProgress) {
        progressCache = getProgress();
        return getValue((Keyframe<K>) keyframe, keyframeProgress);
    }

    public abstract A getValue(Keyframe<K> keyframe, float progress);
}
