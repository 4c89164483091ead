/*
 * Combines two float animations into one PointF animation. Setting progress drives both children,
 * packs their values into one reused point and then notifies listeners. With no keyframes of its
 * own, it gives the same point from getValue and getValueInternal.
 */
package com.kwai.network.core;

import android.graphics.PointF;

import java.util.Collections;

public class PointAnimationValue extends ValueAnimation {
    public final ValueAnimation<Float, Float> xAnimation;
    public final ValueAnimation<Float, Float> yAnimation;
    /**
     * The same PointF instance is returned each time and changed on every progress update, so a
     * caller must copy it to keep a value.
     */
    public final PointF point = new PointF();

    public PointAnimationValue(ValueAnimation<Float, Float> xAnimation, ValueAnimation<Float, Float> yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Pushes the initial progress into both children so the point holds real values before
        // anyone reads it.
        this.setProgress(this.getProgress());
    }

    @Override
    public void setProgress(float progress) {
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        this.point.set(this.xAnimation.getValue().floatValue(), this.yAnimation.getValue().floatValue());

        // Listeners are notified only after both coordinates are set, so each one sees a
        // consistent point.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((ValueAnimation.UpdateListener) this.listeners.get(i)).onValueChanged();
        }

    }

    @Override
    public Object getValue() {
        return this.point;
    }

    @Override
    public Object getValueInternal(AnimationKeyframe keyframe, float keyframeProgress) {
        return this.point;
    }
}
