/*
 * Runnable that reports a banner click, with ad info, to the manager's LevelPlayBannerListener and
 * then logs that info; it does nothing while no listener is set.
 */
package app.ui.actions;

import com.ironsource.k1_2;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import helpers.RouterHelper;

/**
 * Task that notifies the LevelPlayBannerListener about ad clicks.
 */
public final class BannerLevelPlayClickTask implements Runnable {
    
    public final k1_2 manager;
    public final AdInfo adInfo;
    
    public BannerLevelPlayClickTask(k1_2 manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }
    
    @Override
    public void run() {
        LevelPlayBannerListener listener = manager.c;
        if (listener != null) {
            // The info given at construction wins; when it is null, the manager's field a is read
            // at run time, so a task built with null still reports the manager's current info.
            AdInfo info = adInfo != null ? adInfo : manager.a;
            listener.onAdClicked(info);
            RouterHelper.logAdInfo(new StringBuilder("onAdClicked() adInfo = "), info, IronLog.CALLBACK);
        }
    }
}
