/*
 * Runnable that passes a banner click to the manager's BannerListener and then logs the callback;
 * it does nothing while no listener is set.
 */
package app.ui.actions;

import com.ironsource.k1_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Task that notifies the BannerListener about ad clicks.
 */
public final class BannerAdClickTask implements Runnable {
    
    public final k1_2 manager;
    
    public BannerAdClickTask(k1_2 manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        // Reading the field once into a local means the null check and the call see the same
        // listener.
        BannerListener listener = manager.b;
        if (listener != null) {
            listener.onBannerAdClicked();
            IronLog.CALLBACK.info("onBannerAdClicked()");
        }
    }
}
