/*
 * Collects ad query signals for a placement by asking the ads SDK to generate QueryInfo, with
 * results reported back through QueryInfoCallback. A request without a placement id never reaches
 * the SDK. It records a not-supported message and counts the task group down at once, so the group
 * can still complete.
 */
package app.ads;

import android.content.Context;

import adformat.AdKind;

import adsignals.SignalStore;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import signalbase.SignalCollector;

import signals.SignalCallback;

import common.TaskGroup;

import support.ErrorHolder;

public final class ScarSignalProvider extends SignalCollector {
    public final SignalStore signalStore;

    public ScarSignalProvider(SignalStore store) {
        this.signalStore = store;
    }

    @Override
    public final void requestSignalWithoutPlacement(Context context, AdKind adKind, TaskGroup taskGroup, ErrorHolder errorHolder) {
        errorHolder.message = String.format("Operation Not supported: %s.", "GMA v2000 - SCAR signal retrieval without a placementId not relevant");
        synchronized (taskGroup) {
            // the last pending task runs the completion callback
            if (--taskGroup.pending <= 0) {
                Object onComplete = taskGroup.onComplete;
                if (onComplete != null) {
                    ((Runnable) onComplete).run();
                }
            }
        }
    }

    @Override
    public final void requestSignal(Context context, String str, AdKind adKind, TaskGroup taskGroup, ErrorHolder errorHolder) {
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        // Type 0 means a failed generation writes its message to the callback's error holder and
        // counts down its group instead of calling onError.
        QueryInfoCallback queryInfoCallback = new QueryInfoCallback(str, new SignalCallback(taskGroup, this.signalStore, errorHolder, 19), 0);
        int ordinal = adKind.ordinal();
        // kinds past the first two fall back to banner
        QueryInfo.generate(context, ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? AdFormat.BANNER : AdFormat.BANNER : AdFormat.REWARDED : AdFormat.INTERSTITIAL, adRequestBuild, queryInfoCallback);
    }
}
