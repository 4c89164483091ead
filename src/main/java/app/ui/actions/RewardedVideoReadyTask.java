/*
 * Runnable that tells the manager's RewardedVideoListener an ad is ready and then logs it through
 * wb_2.b; it does nothing while field b is null.
 */
package app.ui.actions;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;
import com.ironsource.wb_2;

/**
 * Task that notifies the RewardedVideoManualListener when an ad is ready.
 */
public final class RewardedVideoReadyTask implements Runnable {
    
    public final wb_2 manager;
    
    public RewardedVideoReadyTask(wb_2 manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        RewardedVideoListener listener = manager.b;
        // When non-null, field b must be a RewardedVideoManualListener, or the cast below throws
        // ClassCastException.
        if (listener != null) {
            ((RewardedVideoManualListener) listener).onRewardedVideoAdReady();
            wb_2.b(manager, "onRewardedVideoAdReady()");
        }
    }
}
