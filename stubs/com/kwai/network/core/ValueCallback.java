// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// lets a caller replace an animation's value: given the keyframe's frames and values and the progress,
// it answers the value to use, or null to keep the animation's own.
package com.kwai.network.core;

public interface ValueCallback {
    Object getValue(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress,
                    float keyframeProgress, float overallProgress);
}
