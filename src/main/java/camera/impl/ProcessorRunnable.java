/*
 * Runnable that hands an ApiResult to a SurfaceProcessor by casting it to SurfaceProcessorImpl.
 * Both kind branches call handleResult the same way.
 */
package camera.impl;

import processing.SurfaceProcessorImpl;

public final class ProcessorRunnable implements Runnable {
    public final int kind;
    public final SurfaceProcessor callback;
    public final ApiResult value;

    public ProcessorRunnable(final SurfaceProcessor callback, final ApiResult value, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The cast throws ClassCastException if the callback is any other SurfaceProcessor
            // implementation.
            default: {
                ((SurfaceProcessorImpl)this.callback).handleResult(this.value);
                break;
            }
            case 0: {
                ((SurfaceProcessorImpl)this.callback).handleResult(this.value);
                break;
            }
        }
    }
}
