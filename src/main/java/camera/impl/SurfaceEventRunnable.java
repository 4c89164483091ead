/*
 * Runnable that reports a Surface to a Consumer as a new SurfaceEvent, whose code depends on kind:
 * 0 sends code 3 and any other kind sends code 4. The consumer runs on whatever thread executes
 * this Runnable.
 */
package camera.impl;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class SurfaceEventRunnable implements Runnable {
    public final int kind;
    public final Consumer consumer;
    public final Surface surface;

    public SurfaceEventRunnable(final Consumer consumer, final Surface surface, final int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.consumer.accept(new SurfaceEvent(4, this.surface));
                break;
            }
            case 0: {
                this.consumer.accept(new SurfaceEvent(3, this.surface));
                break;
            }
        }
    }
}
