// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// one keyframe of an animation: the values it runs between and its first and last frames.
package com.kwai.network.core;

public class AnimationKeyframe<T> {
    public T startValue;
    public T endValue;
    public float startFrame;
    public Float endFrame;

    public AnimationKeyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
