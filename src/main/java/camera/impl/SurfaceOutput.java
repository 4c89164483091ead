/*
 * Surface source for a camera output, where provideSurface depends on kind. Built from a
 * SurfaceRequestHolder (kind 0, with the value 34 passed up), it returns the holder's
 * surfaceFuture. Built from a Surface (kind 1), it returns an already completed future holding
 * that surface.
 */
package camera.impl;

import android.util.Size;
import android.view.Surface;

import app.call.util.CoroutineUtils;
import concurrent.CameraProviderFuture;
import support.OpenAnchorAction;

public final class SurfaceOutput extends OpenAnchorAction {
    public final int kind;
    public final Object source;

    public SurfaceOutput(final SurfaceRequestHolder source, final Size size) {
        super(34, size);
        this.kind = 0;
        this.source = source;
    }

	public SurfaceOutput(final Surface surface) {
		// With no size given, it passes 0 and the superclass DEFAULT_SIZE.
		super(0, DEFAULT_SIZE);
		this.kind = 1;
		this.source = surface;
	}

	public SurfaceOutput(final Surface surface, final Size size, final int n) {
		super(n, size);
		this.kind = 1;
		this.source = surface;
	}

    @Override
    public final CameraProviderFuture provideSurface() {
        switch (this.kind) {
            default: {
                return CoroutineUtils.completedFuture((Surface)this.source);
            }
            case 0: {
                return ((SurfaceRequestHolder)this.source).surfaceFuture;
            }
        }
    }
}
