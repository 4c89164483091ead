/*
 * Runnable that cancels a ListenableFuture with interruption allowed. Both switch branches do the
 * same thing, so kind does not change the behaviour.
 */
package camera.impl;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCancelTask implements Runnable {
    public final int kind;
    public final ListenableFuture future;

    public FutureCancelTask(final ListenableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // cancel(true) may interrupt the thread running the future's task.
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
