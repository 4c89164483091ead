/*
 * Runnable that first logs the interstitial close through the manager's a method with the instance
 * id, then tells the given listener which instance was closed.
 */
package app.ui.actions;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.r6_2;

/**
 * Task that notifies the ISDemandOnlyInterstitialListener about ad closed event.
 */
public final class DemandOnlyInterstitialClosedTask implements Runnable {
    
    public final r6_2 manager;
    public final ISDemandOnlyInterstitialListener listener;
    public final String instanceId;
    
    public DemandOnlyInterstitialClosedTask(r6_2 manager,
                                           String instanceId,
                                           ISDemandOnlyInterstitialListener listener) {
        this.manager = manager;
        this.instanceId = instanceId;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        manager.a(instanceId, "onInterstitialAdClosed()");
        // There is no null check here: the listener passed to the constructor must be non-null, or
        // run throws NullPointerException after the log call.
        listener.onInterstitialAdClosed(instanceId);
    }
}
