/*
 * Runnable that reports an interstitial click, with ad info, to the handler's
 * LevelPlayInterstitialListener and logs the same info; it is skipped entirely while no listener
 * is set.
 */
package app.ui.actions;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.v6_2;
import helpers.RouterHelper;

/**
 * Task that notifies the LevelPlayInterstitialListener about ad clicks.
 */
public final class LevelPlayInterstitialClickTask implements Runnable {
    
    public final v6_2 handler;
    public final AdInfo adInfo;
    
    public LevelPlayInterstitialClickTask(v6_2 handler, AdInfo adInfo) {
        this.handler = handler;
        this.adInfo = adInfo;
    }
    
    @Override
    public void run() {
        LevelPlayInterstitialListener listener = handler.c;
        if (listener != null) {
            // The info given at construction is used first; a null there falls back to the
            // handler's field a, which is read when the task runs rather than when it is built.
            AdInfo info = adInfo != null ? adInfo : handler.a;
            listener.onAdClicked(info);
            RouterHelper.logAdInfo(new StringBuilder("onAdClicked() adInfo = "), info, IronLog.CALLBACK);
        }
    }
}
