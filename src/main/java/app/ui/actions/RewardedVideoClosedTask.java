package app.ui.actions;

import com.ironsource.w9_2;

/**
 * Task that notifies the listener about the ad closed event.
 */
public final class RewardedVideoClosedTask implements Runnable {
    
    public final w9_2 handler;
    
    public RewardedVideoClosedTask(w9_2 handler) {
        this.handler = handler;
    }
    
    @Override
    public void run() {
        // handler.a is called directly, so it must be non-null when the task runs.
        handler.a.onRewardedVideoAdClosed();
    }
}
