// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the base of the SDK's keyframe animations (a lottie copy): keyframes, a progress from 0 to 1, the
// value at that progress, and listeners told when it changes.
package com.kwai.network.core;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueAnimation<K, A> {
    public final List<UpdateListener> listeners = new ArrayList<>();
    public final List<? extends AnimationKeyframe<K>> keyframes;
    private float progress;

    public ValueAnimation(List<? extends AnimationKeyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    /** The keyframe the progress falls in (keyframes share the range evenly), or null when there are none. */
    protected AnimationKeyframe<K> currentKeyframe() {
        if (keyframes.isEmpty()) {
            return null;
        }
        int index = Math.min(keyframes.size() - 1, (int) (progress * keyframes.size()));
        return keyframes.get(index);
    }

    /** How far the progress is through the current keyframe, from 0 to 1. */
    public float getCurrentProgress() {
        if (keyframes.isEmpty()) {
            return 0f;
        }
        float scaled = progress * keyframes.size();
        int index = Math.min(keyframes.size() - 1, (int) scaled);
        return Math.min(1f, scaled - index);
    }

    public A getValue() {
        AnimationKeyframe<K> keyframe = currentKeyframe();
        return keyframe == null ? null : getValueInternal(keyframe, getCurrentProgress());
    }

    public abstract A getValueInternal(AnimationKeyframe<K> keyframe, float keyframeProgress);

    public interface UpdateListener {
        void onValueChanged();
    }
}
