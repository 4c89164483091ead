package camera.impl;

import concurrent.CameraProviderFuture;

/**
 * Cancels the future and allows interruption; every kind does the same.
 */
public final class FutureCancelTask implements Runnable {
    public final int kind;
    public final CameraProviderFuture future;

    public FutureCancelTask(final CameraProviderFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.future.cancel(true);
                break;
            }
            case 0: {
                this.future.cancel(true);
                break;
            }
        }
    }
}
