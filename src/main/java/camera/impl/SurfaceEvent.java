package camera.impl;

import android.view.Surface;

/**
 * What became of a surface that was offered: a result code and the surface it concerns (3: the
 * surface was already provided, 4: no surface will be provided).
 */
public final class SurfaceEvent {
    public final int code;
    public final Surface surface;

    public SurfaceEvent(final int code, final Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
