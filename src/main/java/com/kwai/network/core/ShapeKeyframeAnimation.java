/*
 * Keyframe animation over ShapeData whose createAnimation hands the same keyframes list to a new
 * ShapeAnimation.
 */
package com.kwai.network.core;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation<ShapeData, ShapeData> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public ValueAnimation<ShapeData, ShapeData> createAnimation() {
        return new ShapeAnimation(this.keyframes);
    }
}
