package camera.impl;

import android.media.Image;

/**
 * Wraps one plane of a captured image; kind 1 marks a plane of an android.media.Image.
 */
public final class CallInviteFailureCallback {
    public final Image.Plane plane;
    public final int kind;

    public CallInviteFailureCallback(final Image.Plane plane, final int kind) {
        this.plane = plane;
        this.kind = kind;
    }
}
