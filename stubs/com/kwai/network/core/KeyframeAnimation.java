// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an animatable value given by keyframes, which makes the animation that runs them.
package com.kwai.network.core;

import java.util.List;

public abstract class KeyframeAnimation<K, A> implements AnimationFactory<K, A> {
    public final List<Keyframe<K>> keyframes;

    public KeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
