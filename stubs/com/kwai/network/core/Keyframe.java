// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a keyframe as the animation parsers make it (the same as AnimationKeyframe).
package com.kwai.network.core;

public class Keyframe<T> extends AnimationKeyframe<T> {
    public Keyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        super(startValue, endValue, startFrame, endFrame);
    }
}
