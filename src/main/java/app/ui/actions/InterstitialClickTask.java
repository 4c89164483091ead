/*
 * Runnable that passes an interstitial click to the handler's InterstitialListener and then logs
 * it through v6_2.b; it does nothing while field b is null.
 */
package app.ui.actions;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.v6_2;

/**
 * Task that notifies the InterstitialListener about ad clicks.
 */
public final class InterstitialClickTask implements Runnable {
    
    public final v6_2 handler;
    
    public InterstitialClickTask(v6_2 handler) {
        this.handler = handler;
    }
    
    @Override
    public void run() {
        InterstitialListener listener = handler.b;
        if (listener != null) {
            listener.onInterstitialAdClicked();
            v6_2.b(handler, "onInterstitialAdClicked()");
        }
    }
}
