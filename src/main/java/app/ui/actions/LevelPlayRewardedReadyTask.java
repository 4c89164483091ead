/*
 * Runnable that tells the manager's rewarded listener an ad is ready, passing ad info, and then
 * logs that info; it does nothing while field c is null.
 */
package app.ui.actions;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.wb_2;
import helpers.RouterHelper;

/**
 * Task that notifies the LevelPlayRewardedVideoManualListener when an ad is ready.
 */
public final class LevelPlayRewardedReadyTask implements Runnable {
    
    public final wb_2 manager;
    public final AdInfo adInfo;
    
    public LevelPlayRewardedReadyTask(wb_2 manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }
    
    @Override
    public void run() {
        LevelPlayRewardedVideoBaseListener listener = manager.c;
        // Field c is typed as the base listener, so the cast below requires a
        // LevelPlayRewardedVideoManualListener, or run throws ClassCastException.
        if (listener != null) {
            // The constructor's info wins; when it is null, the manager's field a is used at run
            // time.
            AdInfo info = adInfo != null ? adInfo : manager.a;
            ((LevelPlayRewardedVideoManualListener) listener).onAdReady(info);
            RouterHelper.logAdInfo(new StringBuilder("onAdReady() adInfo = "), info, IronLog.CALLBACK);
        }
    }
}
