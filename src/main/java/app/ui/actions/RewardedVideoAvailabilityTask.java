/*
 * Runnable that passes the stored availability flag to the listener in the handler's field a; the
 * flag is fixed when the task is built, not read at run time.
 */
package app.ui.actions;

import com.ironsource.w9_2;

/**
 * Task that notifies the listener about availability changes.
 */
public final class RewardedVideoAvailabilityTask implements Runnable {
    
    public final w9_2 handler;
    public final boolean available;
    
    public RewardedVideoAvailabilityTask(w9_2 handler, boolean available) {
        this.handler = handler;
        this.available = available;
    }
    
    @Override
    public void run() {
        handler.a.onRewardedVideoAvailabilityChanged(available);
    }
}
